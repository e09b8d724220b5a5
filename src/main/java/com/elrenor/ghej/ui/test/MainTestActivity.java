/*
 * A test screen whose buttons each try one app facility: locating the device after a permission
 * check, opening a web page through ProtocolManager, starting BridgeActivity, and posting a
 * LoginEvent on EventBus. initContentView binds the views and registers the activity on the
 * default EventBus, and onDestroy unregisters it, so posted LoginEvents reach onEvent only while
 * the screen lives. Location results come back through the LocationListener callback
 * onLocationFinished. Permission results are forwarded to PermissionMediator so that its pending
 * request can complete.
 */
package com.elrenor.ghej.ui.test;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elrenor.ghej.R;
import com.elrenor.ghej.common.event.LoginEvent;
import com.elrenor.ghej.common.location.LocationListener;
import com.elrenor.ghej.common.location.LocationManager;
import com.elrenor.ghej.common.location.LocationManagerBaidu;
import com.elrenor.ghej.common.location.LocationModel;
import com.elrenor.ghej.common.location.LocationType;
import com.elrenor.ghej.common.permission.PermissionMediator;
import com.elrenor.ghej.protocol.ProtocolManager;
import com.elrenor.ghej.ui.activity.BaseActivity;
import com.elrenor.ghej.utils.DialogUtil;

import de.greenrobot.event.EventBus;

public class MainTestActivity extends BaseActivity implements LocationListener {
    @BindView(R.id.iv_fresco)
    SimpleDraweeView mImageView;
    private LocationManager mLocationManager;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        ButterKnife.bind(this);
        // Registration must happen before any post, or onEvent never receives the LoginEvent sent
        // by eventBus; onDestroy undoes it.
        EventBus.getDefault().register(this);
        String uri = "https://img6.bdstatic.com/img/image/smallpic/chongwu1201.jpeg";
        mImageView.setImageURI(uri);
    }

    @Override
    public void onLocationFinished(boolean successful, LocationModel location) {
        Toast.makeText(this, location.toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionMediator match the requestCode to the request started in
        // onLocate and then call that request's callback.
        PermissionMediator.dispatchPermissionResult(this, requestCode, permissions, grantResults);
    }

    /**
     * EventBus calls this because the activity registered itself; the toast shows the isLogin
     * flag, for example login: true after eventBus runs.
     */
    public void onEvent(LoginEvent event) {
        DialogUtil.showShortPromptToast(this, "login: " + event.isLogin);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.bt_locate)
    public void onLocate() {
        // A new manager is made and registered on each click, but locate is called only once the
        // coarse location permission is granted, so a denial leaves the manager registered without
        // a location request.
        mLocationManager = new LocationManagerBaidu(getApplicationContext());
        mLocationManager.register(this, true);
        PermissionMediator.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION,
                new PermissionMediator.DefaultPermissionRequest() {
                    @Override
                    public void onPermissionRequest(boolean granted, String permission) {
                        if (granted) {
                            mLocationManager.locate(LocationType.MULTY);
                        }
                    }
                });
    }

    @OnClick(R.id.bt_net)
    public void onNet() {
    }

    @OnClick(R.id.bt_list)
    void onToList() {

    }

    @OnClick(R.id.bt_enter_h5)
    public void onEnterH5() {
        ProtocolManager.resolve(this, "https://www.baidu.com");
    }

    @OnClick(R.id.bt_js_bridge)
    public void onJsBridge() {
        Intent intent = new Intent(this, BridgeActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.bt_event_bus)
    void eventBus() {
        // This reaches this activity's own onEvent, since the activity registered itself in
        // initContentView.
        EventBus.getDefault().post(new LoginEvent(true));
    }
}
