/*
 * Lets a user pick a province, a city and a union from a cached three-level list, enter a union
 * account and a name, and asks the server whether that person may register. Each picker reads
 * mList. The province and city pickers store the chosen index in fields that the next picker
 * reads, so the pickers must be used in that order. Choosing a higher level clears the text of the
 * lower ones. The check button tests the five fields in turn and only then calls checkUnion, whose
 * answer either opens registration or shows a toast.
 */
package com.elrenor.ghej.ui.activity.usercenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.config.AppConfig;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.usercenter.ProCityUnionList;
import com.elrenor.ghej.model.usercenter.UnionCheckResult;
import com.elrenor.ghej.net.BasesCallBack;
import com.elrenor.ghej.net.RequestUtil;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * des:工会人员信息确认界面
 */
public class UnionCheckActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_union)
    EditText etUnion;
    @BindView(R.id.et_union_account)
    EditText etUnionAccount;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Ids and names of the current picks start empty and are set only from picker callbacks;
     * mOrgId is the value checkUnion sends as the union id.
     */
    private String mProvinceId = "";
    private String mProvinceName = "";
    private String mCityId = "";
    private String mCityName = "";
    private String mOrgId = "";
    private String mOrgName = "";


    /**
     * These positions index mList and the chosen province's city list; they start at 0 and mean
     * something only once the matching EditText holds text, which the city and union branches
     * check before using them.
     */
    private int mProPosition=0;//所选省份所在列表中的位置
    private int mCityPosition=0;//所选城市所在列表中的位置
    /**
     * Provinces, each holding its cities, each holding its unions; replaced in initContentView by
     * the list from AppConfig.
     */
    private List<ProCityUnionList.DataListEntity> mList = new ArrayList<>();


    @Override
    protected int getContentLayout() {
        return R.layout.activity_union_check;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Views must be bound before headTitle is used below and before any click reaches onClick.
        ButterKnife.bind(this);
        headTitle.setText(R.string.union_info);
        ProCityUnionList data = AppConfig.getCityList();
        // mList takes whatever the cached list holds; if it is empty the province picker shows no
        // names and the city and union branches stop early.
        mList = data.getDataList();
    }

    /**
     * Sends the picked union id with the typed account and name as a map to getCheckUser; the call
     * is asynchronous, so the result arrives in the callback below. It is reached only from the
     * check button after every field passed the empty-field checks.
     */
    private void checkUnion() {
        String unionId = mOrgId;
        String account = etUnionAccount.getText().toString();
        String userName = etName.getText().toString();
        Map<String, String> map = new HashMap<>();
        map.put("unionId", unionId);
        map.put("account", account);
        map.put("userName", userName);
        Call<BaseResponse<UnionCheckResult>> call = RequestUtil.getApiService().getCheckUser(map);
        call.enqueue(new BasesCallBack<UnionCheckResult>() {
            @Override
            protected void onSuccess(UnionCheckResult data, boolean fromCache) {
                // A null body goes to onError, which shows the server's message.
                if (data == null) {
                    onError(null, null);
                    return;
                }
                // The status string picks the outcome: "0" means the person can register, "1" that
                // no such record exists, "2" that it is already registered; any other value
                // matches no case and nothing is shown.
                String volidStatus = data.getVolidStatus();
                switch (volidStatus) {
                    case "0":
                        Toast.makeText(UnionCheckActivity.this, "用户信息可以注册", Toast.LENGTH_SHORT).show();

                        // Registration receives the picked union id and the account text as it
                        // stands now, read again from the field rather than from the request map;
                        // this screen then finishes so going back does not return to it.
                        Intent intent = new Intent(UnionCheckActivity.this, RegisterActivity.class);
                        intent.putExtra("unionId", mOrgId);
                        intent.putExtra("numberAccount", etUnionAccount.getText().toString());
                        startActivity(intent);
                        UnionCheckActivity.this.finish();
                        break;
                    case "1":
                        Toast.makeText(UnionCheckActivity.this, "用户信息不存在", Toast.LENGTH_SHORT).show();
                        break;
                    case "2":
                        Toast.makeText(UnionCheckActivity.this, "用户信息已注册", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                DialogUtil.showShortPromptToast(UnionCheckActivity.this, retInfo);
            }
        });
    }

    @OnClick({R.id.ll_province_select, R.id.ll_city_select, R.id.ll_union_select, R.id.bt_check,
            R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_province_select:
                //选择省份
                final List<String> provinceNameList = new ArrayList<>();
                for (ProCityUnionList.DataListEntity entity : mList) {
                    String provinceName = entity.getProvince();
                    provinceNameList.add(provinceName);
                }
                // options1 is the index in provinceNameList, which was built in mList order, so it
                // indexes mList directly; picking the third name sets mProPosition to 2.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(UnionCheckActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        mProvinceName = mList.get(options1).getProvince();
                        mProvinceId = mList.get(options1).getProvinceId();
                        mProPosition=options1;
                        etCity.setText("");//换省后重新选择城市和工会, mCityPosition才属于该省
                        etUnion.setText("");
                        etProvince.setText(mProvinceName);
                    }
                }).build();

                pvOptions.setPicker(provinceNameList);//一级选择器
                pvOptions.show();
                break;
            case R.id.ll_city_select:
                //选择城市
                if(mList.size()==0){
                    break;
                }
                if(TextUtils.isEmpty(etProvince.getText().toString())){
                    Toast.makeText(UnionCheckActivity.this,"请先选择省份",Toast.LENGTH_SHORT).show();
                    break;
                }
                // The province text is set only in the province callback, so passing the check
                // above means mProPosition names the province last picked.
                final List<ProCityUnionList.DataListEntity.CityListEntity> cityList = mList.get(mProPosition).getCityList();
                final List<String> cityNameList = new ArrayList<>();
                for (ProCityUnionList.DataListEntity.CityListEntity city : cityList) {
                    String cityName = city.getCity();
                    cityNameList.add(cityName);
                }
                OptionsPickerView cityOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()
                {
                    // options1 indexes cityList, the list captured when this picker was built;
                    // picking the second city under province 2 stores mCityPosition 1, so the
                    // union picker later lists the unions of that city.
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v)
                    {
                        // 返回的分别是选项的位置
                        mCityName = cityList.get(options1).getCity();
                        mCityId =  cityList.get(options1).getCityId();
                        mCityPosition=options1;//判断是第几个城市被选中
                        etCity.setText(mCityName);
                        etUnion.setText("");//换城市后重新选择工会
                    }
                }).build();
                cityOptions.setPicker(cityNameList);//一级选择器
                cityOptions.show();
                break;
            case R.id.ll_union_select:
                //选择工会
                if(TextUtils.isEmpty(etProvince.getText().toString())||TextUtils.isEmpty(etCity.getText().toString())){
                    Toast.makeText(UnionCheckActivity.this,"请先选择省份和城市",Toast.LENGTH_SHORT).show();
                    break;
                }
                // Both guards keep the get calls below in range; with an empty city list,
                // get(mCityPosition) would throw even at position 0.
                if(mList.size()==0||mList.get(mProPosition).getCityList().size()==0){
                    break;
                }
                // The union list comes from the city at mCityPosition inside the province at
                // mProPosition; positions 2 and 1 give the unions of the second city of the third
                // province. Non-empty city text means mCityPosition was chosen under the current
                // province.
                final List<ProCityUnionList.DataListEntity.CityListEntity.OrgListEntity> orgList = mList.get(mProPosition).getCityList().get(mCityPosition).getOrgList();
                final List<String> orgNameList = new ArrayList<>();
                for (ProCityUnionList.DataListEntity.CityListEntity.OrgListEntity org : orgList) {
                    String orgName = org.getOrgName();
                    orgNameList.add(orgName);
                }
                OptionsPickerView orgOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()
                {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v)
                    {
                        // 返回的分别是三个级别的选中位置
                        mOrgName = orgList.get(options1).getOrgName();
                        // mOrgId is what checkUnion sends; the name written to the field only
                        // shows the user which union was chosen.
                        mOrgId =  orgList.get(options1).getOrgId();
                        etUnion.setText(mOrgName);
                    }
                }).build();
                orgOptions.setPicker(orgNameList);//一级选择器
                orgOptions.show();
                break;
            case R.id.bt_check:
                // Fields are checked in screen order and only the first empty one is reported;
                // checkUnion runs only when all five hold text.
                if(TextUtils.isEmpty(etProvince.getText())){
                    DialogUtil.showShortPromptToast(UnionCheckActivity.this, R.string.please_select_province);
                }
                else if(TextUtils.isEmpty(etCity.getText())){
                    DialogUtil.showShortPromptToast(UnionCheckActivity.this, R.string.please_select_city);
                }
                else if(TextUtils.isEmpty(etUnion.getText())){
                    DialogUtil.showShortPromptToast(UnionCheckActivity.this, R.string.please_select_union);
                }
                else if(TextUtils.isEmpty(etUnionAccount.getText())){
                    DialogUtil.showShortPromptToast(UnionCheckActivity.this, R.string.please_input_union_account);
                }
                else if(TextUtils.isEmpty(etName.getText())){
                    DialogUtil.showShortPromptToast(UnionCheckActivity.this, R.string.please_input_name);
                }else {
                    checkUnion();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
