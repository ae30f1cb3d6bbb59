/*
 * Shows what the scanner decoded, choosing one of two layouts from the text itself. Plain results
 * are displayed as text; a TV authorization code gets a screen with allow, cancel and help
 * actions. Allow posts the raw text and the cached login token to the server, and ScanCallback
 * receives the reply, from which showTvEmpowerSuccess switches the screen to its success state. A
 * loading dialog still showing is dismissed on destroy.
 */
package com.briririo.smarthome.business.qrscan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.smarthome.base.BaseActivity;
import com.briririo.smarthome.base.wiget.MessageDialog;
import com.briririo.smarthome.framework.config.AppStateHolder;
import com.vise.xsnow.cache.MemoryCache;
import com.vise.xsnow.http.ViseHttp;
import com.vise.xsnow.http.request.PostRequest;

public class ScanResultActivity extends BaseActivity {


    private boolean isTvEmpowerCode;
    /**
     * The raw decoded text from the "result" extra; it is sent to the server unchanged.
     */
    String result;
    private ImageView backButton;
    private TextView resultText;


    private ImageView  tvEmpowerHelpButton;
    private Button allowButton;
    private TextView cancelText;
    private ImageView tvImage;
    private TextView tvTips1;
    private TextView tvTips2;
    MessageDialog loadingDialog;
    @Override
    protected void initViews()
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.result = getIntent().getStringExtra("result");
        // Decided once here; the layout, the views found and the clickable ids all follow from it.
        isTvEmpowerCode = isTvEmpowerCode(result);
        if(isTvEmpowerCode){
            setContentView(R.layout.layout_tv_empower);
            // These views exist only in the TV layout, so they stay null for plain results.
            tvEmpowerHelpButton = (ImageView) findView(R.id.iv_tv_empower_help);
            registerClick(tvEmpowerHelpButton);
            allowButton = (Button) findView(R.id.bt_allow);
            registerClick(allowButton);
            cancelText = (TextView)findView(R.id.tv_cancel);
            registerClick(cancelText);
            tvImage = (ImageView) findView(R.id.iv_tv);
            tvTips1 = (TextView) findView(R.id.tv_tv_tips1);
            tvTips2 = (TextView) findView(R.id.tv_tv_tips2);
        }
        else{
            setContentView(R.layout.layout_scanresult);
            resultText = (TextView)findView(R.id.tv_result);
            resultText.setText(result);
        }

        // Both layouts provide iv_back, so this lookup works in either branch.
        backButton = findViewById(R.id.iv_back);
        registerClick(backButton);
    }


    @Override
    protected void setListeners(){

    }

    @Override
    protected void initData(){

    }

    @Override
    protected void onClick(View view) {
       switch (view.getId()){
           case R.id.iv_back:
               finish();
               break;
           case R.id.bt_allow:
               submitScanResult();
               break;
           case R.id.tv_cancel:
               finish();
               break;
           case R.id.iv_tv_empower_help:
               startActivity(new Intent(this, TvEmpowerHelpActivity.class));
               break;
       }
    }


    // A TV authorization code is Base64 text whose '|'-separated parts contain a known marker
    private boolean isTvEmpowerCode(String result){
        // Null or non-Base64 input returns false, so it is shown as plain text.
        if(result==null){
            return false;
        }
        byte[] decodeBytes = null;
        try {
            // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, caught
            // below.
            decodeBytes = Base64.decode(result, 0);
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Decoded with the platform default charset before splitting.
        String temp = new String(decodeBytes);
        // The pipe is escaped because split takes a regex; decoded text of the form "x|MARK|y"
        // gives three parts and matches on the second.
        String[] data = temp.split("\\|");
        boolean result1 = false;
        for (String datum : data) {
            if (AppStateHolder.TV_EMPOWER_MARK.equals(datum) || AppStateHolder.TV_EMPOWER_MARK_ALT.equals(datum)) {
                result1 = true;
                break;
            }
        }
        return result1;
    }


    private void submitScanResult(){
        showLoadingDialog();
        String localRequestTag = "req_tvempower";
        // Cancels an earlier request with the same tag, so repeated taps on Allow leave only the
        // newest in flight.
        ViseHttp.cancelTag(localRequestTag);
        String url = "/api/qrcode/scanQRCode";
        // The token comes from the in-memory cache key "mcache_token" and the scanned text is sent
        // as qrCodeText.
        PostRequest postRequest = (PostRequest) ViseHttp.POST(url).tag(localRequestTag).addHeader("token", (String)MemoryCache.getInstance().get("mcache_token")).addParam("qrCodeText",result);
        postRequest.request(new ScanCallback(this));

    }

    /**
     * Touches views of the TV layout only, so it is meant for the TV-code case.
     */
    final void showTvEmpowerSuccess(){
        tvImage.setImageResource(R.mipmap.tv_empower_success);
        tvTips1.setText(getString(R.string.terminalAuthScanResultSuccessful));
        tvTips2.setVisibility(View.GONE);
        allowButton.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog left open so it is not attached to a destroyed window.
        if(loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
}
