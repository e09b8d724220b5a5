/*
 * Fixed values shared across the app: numeric limits, string codes exchanged with the server,
 * preference and intent key names, tab and filter indices, paging values, image ratios and the
 * database file name. Nested interfaces group related values, so callers write
 * GlobalConstant.OrderStatus.DONE and the like. Nothing here holds state or behaviour.
 */
package com.elrenor.ghej.common.constants;

public class GlobalConstant {

    public static final int CATEGORY_ALL = 1;

    public static final String DEFAULT_CITY_NAME = "";
    public static final int DEFAULT_CITY_CODE = 110100;

    public static final int MAX_COUNT_DOWN = 120;
    /**
     * Together with MIN_PASSWORD_LENGTH this bounds password length; whether each bound is
     * inclusive depends on the caller's comparison.
     */
    public static final int MAX_PASSWORD_LENGTH = 16;
    public static final int MIN_PASSWORD_LENGTH = 6;
    public static final int MAX_STAR_COUNT = 5;

    //商品类型
    public interface ProductType {
        String TYPE_NORMAL = "0";
        String TYPE_ACTIVITY = "1";
    }

    //收藏了商品还是取消了商品
    public interface CollectAction {
        /**
         * The meaning of "0" here is the reverse of CollectResult, where "0" means failure, so
         * never compare a value from one group with the other.
         */
        String COLLECT = "0";
        String COLLECT_CANCEL = "1";
    }

    //收藏成功还是失败
    public interface CollectResult {
        String COLLECT_SUCCESS = "1";
        String COLLECT_FAILED = "0";
    }

    //订单列表的页面类型
    public interface OrderType {
        /**
         * These order-list filters reuse the OrderStatus numbers 0, 1, 2 and 4, and -1 stands for
         * every status. Statuses 3, 5 and 6 have no filter of their own.
         */
        int TYPE_ALL = -1;
        int TYPE_NOT_PAY = 0;
        int TYPE_NOT_USE = 1;
        int TYPE_NOT_REMARK = 2;
        int TYPE_DONE = 4;
    }

    public interface WithDrawStatus {
        String STATUS_UNHANDLE = "0";
        String STATUS_DONE = "1";
        String STATUS_CANCELED = "2";
    }

    /**
     * Result codes are strings, so compare them with equals, not ==.
     */
    public interface HttpResultCode {
        String CODE_SUCCESS = "0";
        String CODE_FAIL = "1";
        String CODE_NOT_LOGIN = "2";
    }

    /**
     * This is a separate code family from HttpResultCode: success is "E000" here but "0" there.
     */
    public interface HttpErrorCode {
        String CODE_SUCCESS = "E000";
    }

    /**
     * PREFERENCE_NAME names the preference store and the rest are key names. CITY_HISTORY,
     * SEARCH_HISTORY and INFO_SEARCH_HISTORY hold JSON text written by the history providers.
     */
    public interface SharedPreferenceConstant {
        String PREFERENCE_NAME = "RushAndroid";
        String USER_INFO = "user_info";

        String PROPERTY_CITY_CODE = "city_code";
        String PROPERTY_CITY_NAME = "city_name";
        String ADDRESS = "address";
        String PHONE_NUMBER = "phone_number";
        String IS_LOGIN = "is_login";
        String AVATAR = "avatar";
        String NICK_NAME = "nick_name";
        String PASSWORD = "password";
        String PUSH_SWITCH = "push_switch";
        String SEARCH_HISTORY = "search_history";
        String INFO_SEARCH_HISTORY = "info_search_history";
        String CITY_LIST = "city_list";
        String CITY_HISTORY = "city_history";
        String INVITE_CODE = "invite_code";
        String HAS_PAY_PASSWORD = "has_pay_password";
        String TOKEN = "token";
        String USER_ID = "user_id";
        String UNION_ID = "union_id";
    }

    /**
     * These values run from 0 to 6 across the order life cycle, and several are shared with
     * OrderType.
     */
    public interface OrderStatus {
        int NOT_PAY = 0;
        int NOT_USE = 1;
        int NOT_REMARK = 2;
        int HAS_REFUND = 3;
        int DONE = 4;

        int HAS_CANCELED = 5;
        int FAILED = 6;
    }

    /**
     * These are ints, while PayTypeUnion uses the same digits 1 to 3 as strings, so convert before
     * comparing across the two.
     */
    public interface PayType {
        int PAY_TYPE_WECHAT = 1;
        int PAY_TYPE_ALIPAY = 2;
        int PAY_TYPE_UNION = 3;
    }

    //联行支付类型
    public interface PayTypeUnion {
        String WECHAT = "1";
        String ALIPAY = "2";
        String UNION = "3";
        String YUE_WECHAT = "4";
        String YUE_ALIPAY = "5";
        String YUE_UNION = "6";
        String YUE = "7";
    }

    /**
     * These are key names for values passed between screens. The text does not always follow the
     * constant name: H5_URL is "url" and FROMINFO is "fromInfo".
     */
    public interface IntentConstant {
        String TITLE = "title";
        String TYPE = "type";
        String STEP = "step";
        String CATEGORY = "category";
        String ORDER_ID = "order_id";
        String SHOP_ID = "shop_id";
        String PRICE_ORIGIN = "price_origin";
        String PRODUCT_ID = "product_id";
        String PRODUCT_TYPE = "product_type";
        String PRODUCT_NAME = "product_name";
        String COMMODITY_ID = "commodity_id";
        String LAT = "lat";
        String LNG = "lng";
        String BANK_CARD = "bank_card";
        String PRICE = "price";
        String PHONE_NUMBER = "phone_number";
        String PASSWORD = "password";
        String OLD_PASSWORD = "old_password";
        String POSITION = "position";
        String H5_URL = "url";
        String H5_TITLE = "h_title";
        String H5_RESET_TITLE = "h5_reset_title";
        String COUPON_JIAN = "coupon_jian";
        String FROMINFO = "fromInfo";
        String KEYWORD = "keyword";
        String LIST = "list";
    }

    /**
     * The tab positions are 0 to 3 in order. TAB_ITEM is a string key, not an index.
     */
    public interface MainTabConstant {
        int TAB_HOME = 0;
        int TAB_INFO = 1;
        int TAB_CATEGORY = 2;
        int TAB_USER = 3;

        String TAB_ITEM = "tab_item";
    }

    public interface FilterType {
        int TYPE_DISTRICT = 1;
        int TYPE_CATEGORY = 2;
        int TYPE_SORT = 3;
    }

    /**
     * Page numbering starts at 1, with PAGE_LIMIT of 5 items per page.
     */
    public interface PageConstant {
        int FIRST_PAGE = 1;
        int PAGE_LIMIT = 5;
    }

    /**
     * Both ratios equal 4/3, about 1.333.
     */
    public interface ImageRatio {
        float LIST_ITEM = 4f / 3f;
        float SHOP_DETAIL_IMAGE = 4f / 3f;
    }

    /**
     * Changing this name makes the app open a different database file.
     */
    public static final String DB_NAME = "city_category_v2.db";
}
