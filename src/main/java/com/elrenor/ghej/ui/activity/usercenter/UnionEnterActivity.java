/*
 * Collects a province and city from cached pickers plus a union name, member count, contact and
 * phone, and submits them as an activation request. The province picker stores the chosen index in
 * mProPosition, which the city picker reads, and choosing a new province clears the city. The
 * submit button checks the fields in a fixed order and calls commit only when all are filled.
 * commit posts the texts and closes the screen on success.
 */
package com.elrenor.ghej.ui.activity.usercenter;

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
import com.elrenor.ghej.model.BaseBean;
import com.elrenor.ghej.model.BaseResponse;
import com.elrenor.ghej.model.usercenter.ProCityUnionList;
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
 *des: 工会申请激活
 */
public class UnionEnterActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.et_province)
    EditText etProvince;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.et_union_name)
    EditText etUnionName;
    @BindView(R.id.et_union_count)
    EditText etUnionCount;
    @BindView(R.id.et_union_phone)
    EditText etUnionPhone;
    @BindView(R.id.et_contacts)
    EditText etContacts;

    /**
     * Ids, names and positions are set only by picker callbacks; the positions index mList and the
     * chosen province's city list and start at 0.
     */
    private String mProvinceId = "";
    private String mProvinceName = "";
    private String mCityId = "";
    private String mCityName = "";
    private int mProPosition = 0;//所选省份所在列表中的位置
    private int mCityPosition = 0;//所选城市所在列表中的位置
    private List<ProCityUnionList.DataListEntity> mList = new ArrayList<>();

    @Override
    protected int getContentLayout() {
        return R.layout.activity_union_enter;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Binding here is what makes headTitle usable in initData.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        headTitle.setText(R.string.union_enter);
        // mList takes whatever cached list AppConfig holds; an empty list gives an empty province
        // picker and makes the city branch stop.
        ProCityUnionList data = AppConfig.getCityList();
        mList = data.getDataList();
    }

    @OnClick({R.id.bt_commit,R.id.ll_province_select,R.id.ll_city_select,R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit://申请激活
                // Checks run in the order province, city, union name, count, contact, phone, so an
                // empty contact is reported before an empty phone; only the first empty field is
                // shown and commit runs only when none is empty.
                if(TextUtils.isEmpty(etProvince.getText().toString())){
                    DialogUtil.showShortPromptToast(UnionEnterActivity.this, R.string.please_select_province);
                }else if(TextUtils.isEmpty(etCity.getText().toString())){
                    DialogUtil.showShortPromptToast(UnionEnterActivity.this, R.string.please_select_city);
                }else if(TextUtils.isEmpty(etUnionName.getText().toString())){
                    DialogUtil.showShortPromptToast(UnionEnterActivity.this, R.string.please_input_union_name);
                }else if(TextUtils.isEmpty(etUnionCount.getText().toString())){
                    DialogUtil.showShortPromptToast(UnionEnterActivity.this, R.string.please_input_union_people_account);
                }else if(TextUtils.isEmpty(etContacts.getText().toString())){
                    DialogUtil.showShortPromptToast(UnionEnterActivity.this, R.string.please_input_contacts);
                }else if(TextUtils.isEmpty(etUnionPhone.getText().toString())){
                    DialogUtil.showShortPromptToast(UnionEnterActivity.this, R.string.please_input_contacts_phone);
                }else {
                    commit();
                }
                break;
            case R.id.ll_province_select://选择省份
                final List<String> provinceNameList = new ArrayList<>();
                for (ProCityUnionList.DataListEntity entity : mList) {
                    String provinceName = entity.getProvince();
                    provinceNameList.add(provinceName);
                }
                // options1 indexes provinceNameList, built in mList order, so it indexes mList
                // too; picking the first province sets mProPosition to 0.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(UnionEnterActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        mProvinceName = mList.get(options1).getProvince();
                        mProvinceId = mList.get(options1).getProvinceId();
                        mProPosition=options1;
                        etCity.setText("");//换省后重新选择城市
                        etProvince.setText(mProvinceName);
                    }
                }).build();
                pvOptions.setPicker(provinceNameList);//一级选择器
                pvOptions.show();
                break;
            case R.id.ll_city_select://选择城市
                // The province text is set only by the province callback, so non-empty text means
                // mProPosition points at a province the user picked.
                if(TextUtils.isEmpty(etProvince.getText().toString())){
                    Toast.makeText(UnionEnterActivity.this,"请先选择省份",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(mList.size()==0){
                    break;
                }
                // City names are listed in the order of the chosen province's city list, so the
                // index the callback receives points straight into cityList.
                final List<ProCityUnionList.DataListEntity.CityListEntity> cityList = mList.get(mProPosition).getCityList();
                final List<String> cityNameList = new ArrayList<>();
                for (ProCityUnionList.DataListEntity.CityListEntity city : cityList) {
                    String cityName = city.getCity();
                    cityNameList.add(cityName);
                }
                OptionsPickerView cityOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()
                {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v)
                    {
                        // 返回的分别是选项的位置
                        mCityName = cityList.get(options1).getCity();
                        // No lower level depends on the city here, so picking one clears nothing
                        // else.
                        mCityId =  cityList.get(options1).getCityId();
                        mCityPosition=options1;//判断是第几个城市被选中
                        etCity.setText(mCityName);
                    }
                }).build();
                cityOptions.setPicker(cityNameList);//一级选择器
                cityOptions.show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //提交申请激活
    private void commit() {
        // The texts are sent as typed, province and city as names rather than ids, to
        // postSubmitOrg; the result arrives asynchronously in the callback.
        String province = etProvince.getText().toString();
        String city = etCity.getText().toString();
        String org = etUnionName.getText().toString();
        String count = etUnionCount.getText().toString();
        String phone = etUnionPhone.getText().toString();
        String contact = etContacts.getText().toString();
        Map<String,String> map=new  HashMap<>();
        map.put("province",province);
        map.put("city",city);
        map.put("org",org);
        map.put("count",count);
        map.put("phone",phone);
        map.put("contact",contact);
        Call<BaseResponse<BaseBean>> call = RequestUtil.getApiService().postSubmitOrg(map);
        call.enqueue(new BasesCallBack<BaseBean>() {
            @Override
            protected void onSuccess(BaseBean data, boolean fromCache) {
                // On success the screen closes; on error the errorMsg passed in is shown as a
                // toast and the form stays filled for another try.
                Toast.makeText(UnionEnterActivity.this,"提交成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            protected void onError(String errorCode, String errorMsg) {
                Toast.makeText(UnionEnterActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
