/*
 * Binds the till to a shop and a POS. Connect takes a lower-cased server address, checks it, and
 * downloads a shop list and a POS list; setupSpinners fills the shop spinner, and each shop choice
 * refills the POS spinner with that shop's machines. The two selection listeners save shopCode and
 * posCode as app values, and Confirm sends them, together with the URL and the SysGuid made in
 * initView, in a PosShopBind request. On retcode 1, the "Frist" flag and shop name are saved, the
 * serial number is advanced and LoginActivity takes over.
 */
package com.sytadex.top.hsj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.sytadex.top.hsj.R;
import com.sytadex.top.hsj.core.HttpClient;
import com.sytadex.top.hsj.callback.ResponseCallback;
import com.sytadex.top.hsj.base.BaseActivity;
import com.sytadex.top.hsj.bean.ShopInfoPosCodeBean;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.ConvertUtil;
import com.sytadex.top.hsj.util.DecimalValidator;
import com.sytadex.top.hsj.util.JsonUtil;
import com.sytadex.top.hsj.util.Md5Util;
import com.sytadex.top.hsj.util.SerialNumber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @Bind(R.id.register_add)
    TextView registerAdd;
    @Bind(R.id.register_et)
    EditText registerEt;
    @Bind(R.id.register_shopcode)
    TextView registerShopcode;
    @Bind(R.id.register_sp_shopcode)
    Spinner registerSpShopcode;

    @Bind(R.id.register_pos)
    TextView registerPos;
    @Bind(R.id.register_sp_pos)
    Spinner registerSpPos;

    @Bind(R.id.register_line)
    Button registerLine;
    @Bind(R.id.register_ok)
    Button registerOk;
    /**
     * POS spinner adapter, created empty in setupSpinners and refilled on each shop selection.
     */
    private ArrayAdapter<String> posAdapter;
    /**
     * Entries are "shopCode-shopName" in the same order as tblRowList, so one spinner position
     * indexes both.
     */
    private String[] shopNames;
    private String guid;
    /**
     * Entries are "posCode-machName" for the currently selected shop only.
     */
    private List<String> posNames;
    private String serverUrl;
    /**
     * tblRowList holds the shops and tblRow1List the POS rows with their shop codes; both come
     * from the last successful download.
     */
    private List<ShopInfoPosCodeBean.TblRowBean> tblRowList;
    private List<ShopInfoPosCodeBean.TblRow1Bean> tblRow1List;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bound till starts at log-in.
        if ((boolean) AppUtil.getAppValue("Frist", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // The layout is set and views are bound only on the unbound path; the early return skips
        // both for a screen that is already finishing.
        setContentView(getLayoutId());

        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override protected void initView() {
        posNames = new ArrayList<>();
        // The guid is the MD5 of the current milliseconds joined with random digits; it is saved
        // as SysGuid and sent in the bind request.
        guid = Md5Util.md5(String.valueOf(System.currentTimeMillis()) + ConvertUtil.randomDigits());
        AppUtil.setAppValue("SysGuid", guid);
    }

    @Override protected void initData() {

    }

    @Override protected void initListener() {

    }

    @OnClick({R.id.register_line, R.id.register_ok})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.register_line://连网
                // The address is trimmed and lower-cased, and this exact text is what submitBind
                // later saves as URL.
                serverUrl = registerEt.getText().toString().trim().toLowerCase();
                if (TextUtils.isEmpty(serverUrl)) {
                    AppUtil.showToast("网址不能为空!");
                    return;
                }
                if (DecimalValidator.isValidUrl(serverUrl)) {
                    loadShopList(serverUrl.trim());
                }else {
                    AppUtil.showToast("地址格式不正确!");
                }

                break;
            case R.id.register_ok: //确定
                // Confirm does nothing until a POS entry is selected, which needs a successful
                // download and a shop with at least one POS.
                if (registerSpPos.getSelectedItem()==null) {
                    return;
                }
                submitBind();
                break;
            default:
                break;
        }
    }

    private synchronized void submitBind() {
        AppUtil.setAppValue("URL",serverUrl);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        // The jsonStr in the query carries the saved posCode and shopCode, an empty BindMAC and
        // the guid; if no selection was saved, the stored default empty strings are sent.
        String bindUrl = serverUrl + "/Default2.aspx?jsonStr={'TblName':'PosShopBind','poscode':'"
                + AppUtil.getAppValue("posCode", "")
                + "','shopcode':'" + AppUtil.getAppValue("shopCode","") + "','BindMAC':'','SysGuid':'" + guid + "'}";
        HttpClient.getInstance().sendRequest(bindUrl,new ResponseCallback() {

            @Override public void onBegin() {
                dismissProgress();
            }

            @Override public void onResponse(Response response) {
                try {
                    // The body is read once as a string and parsed with org.json, so a reply that
                    // is not a JSON object lands in the JSONException branch.
                    String data = response.body().string();
                    JSONObject jsonObject = new JSONObject(data);
                    // retcode 1 means bound. A missing field throws JSONException, which is caught
                    // below and told as a parse failure.
                    if (1 == jsonObject.getInt("retcode")) {
                        // Once "Frist" is true, onCreate sends later launches straight to
                        // LoginActivity.
                        AppUtil.setAppValue("Frist",true);
                        AppUtil.setAppValue("ShopName",(String) registerSpShopcode.getSelectedItem());
                        AppUtil.startActivity(new Intent(getApplication(), LoginActivity.class));
                        //递增流水号
                        SerialNumber.nextLsNo();
                        dismissProgress();
                        finish();
                    }else {
                        AppUtil.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    AppUtil.showToast("数据解析失败,与管理员联系!");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    AppUtil.showToast("数据解析失败,与管理员联系!");
                }finally {
                    dismissProgress();
                }
            }
        });
    }

    private void loadShopList(String baseUrl) {
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The DownPosShop reply is read into ShopInfoPosCodeBean, which holds a retcode, the shop
        // rows and the POS rows.
        String getCodesUrl = baseUrl + "/Default2.aspx?jsonStr={'TblName':'DownPosShop'}";
        HttpClient.getInstance().sendRequest(getCodesUrl,new ResponseCallback() {

            @Override public void onBegin() {
               AppUtil.postToMain(new Runnable() {
                   @Override public void run() {
                       dismissProgress();
                   }
               });
            }

            @Override public void onResponse(Response response) {
                try {

                    ShopInfoPosCodeBean shopInfoPosCodeBean = JsonUtil.fromJson(response.body().string(), ShopInfoPosCodeBean.class);
                    if (1 == shopInfoPosCodeBean.getRetcode()) {
                        tblRowList = shopInfoPosCodeBean.getTblRow();
                        tblRow1List = shopInfoPosCodeBean.getTblRow1();
                        if (tblRowList!=null) {
                            shopNames = new String[tblRowList.size()];
                            for (int i = 0; i < tblRowList.size(); i++) {

                                // For example, shop code 01 with name Main gives the spinner text
                                // "01-Main".
                                shopNames[i] = tblRowList.get(i).getShopCode() + "-" + tblRowList.get(i).getShopName();

                                // Spinner setup touches views, so it is posted to the main thread
                                // from the HTTP callback.
                                AppUtil.postToMain(new Runnable() {
                                    @Override public void run() {
                                        setupSpinners();
                                    }
                                });
                            }
                        }else {
                            AppUtil.showToast("获取信息失败,请检查地址链接!");
                        }

                    }else {
                        AppUtil.showToast("获取数据失败!");
                        dismissProgress();
                    }
                } catch (JsonSyntaxException e) {
                    AppUtil.showToast("数据解析失败,请检查连接地址!");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    AppUtil.showToast("数据获取失败!");
                } finally {
                    dismissProgress();
                }
            }
        });
    }


    private void setupSpinners() {
        dismissProgress();
        posAdapter = new ArrayAdapter<>(getApplication(), R.layout.spinner_item);
        posAdapter.setDropDownViewResource(R.layout.spinner_dropiitem);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getApplication(), R.layout.spinner_item, shopNames);
        adapter.setDropDownViewResource(R.layout.spinner_dropiitem);
        registerSpShopcode.setAdapter(adapter);
        registerSpShopcode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes tblRowList directly because shopNames was built in the same
                // order.
                String shopCode = tblRowList.get(position).getShopCode();

                AppUtil.setAppValue("shopCode",shopCode);

                // 只列出所选门店下的收银机
                posNames.clear();
                posAdapter.clear();
                // Only POS rows with the chosen shop code are kept: for shop 01, rows (01, 003,
                // Front) and (02, 004, Back) leave just "003-Front".
                for (int i = 0; i < tblRow1List.size(); i++) {
                    if (shopCode.equals(tblRow1List.get(i).getShopCode())) {
                        posNames.add(tblRow1List.get(i).getPosCode()+"-"+tblRow1List.get(i).getMachName());
                    }
                }
                // The adapter is refilled from posNames and set again, so entries from the
                // previous shop disappear.
                posAdapter.addAll(posNames);
                registerSpPos.setAdapter(posAdapter);

            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        registerSpPos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // posCode is the text before the first dash, so "003-Front" gives "003".
                int dash = posNames.get(position).indexOf("-");
                AppUtil.setAppValue("posCode",posNames.get(position).substring(0,dash));

            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Checks the dialog on the calling thread but posts the dismiss to the main thread, so HTTP
     * callbacks can call it directly.
     */
    private void dismissProgress(){
        if (null != progressDialog && progressDialog.isShowing()) {
            AppUtil.postToMain(new Runnable() {
                @Override public void run() {
                    progressDialog.dismiss();
                }
            });
        }
    }

}
