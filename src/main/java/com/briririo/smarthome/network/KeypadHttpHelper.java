/*
 * Builds the form parameters for keypad, fingerprint-lock and gateway requests, and returns the
 * Retrofit Call that one static KeypadDelegate over KeypadHttpImpl produces from them, without
 * executing it. Each request method follows the same path: clear the one static parameter map, put
 * the session token from MKDataUtil.getToken(), add its own keys (sometimes a fixed model code),
 * then hand that same map object to the delegate method of the same name. Because every build
 * clears and refills that single map, two builds must not run at the same time.
 */
package com.briririo.smarthome.network;

import com.briririo.api.lab.storage.MKDataUtil;
import com.briririo.smarthome.data.BaseResult;
import com.briririo.smarthome.data.BaseTResp;
import com.briririo.smarthome.data.DeviceModel;
import com.briririo.smarthome.data.FingerPrintScopeOfUseModel;
import com.briririo.smarthome.data.KeypadCheckBindStatusBean;
import com.briririo.smarthome.data.KeypadDeviceInfoBean;
import com.briririo.smarthome.data.KeypadFingerProgressModel;
import com.briririo.smarthome.data.KeypadMoveDownward;
import com.briririo.smarthome.data.KeypadQueryPasswordListModel;
import com.briririo.smarthome.data.KeypadResponseStatus;
import com.briririo.smarthome.data.KeypadUnbindGateway;
import com.briririo.smarthome.network.delegate.KeypadDelegate;
import com.briririo.smarthome.network.impl.KeypadHttpImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class KeypadHttpHelper {

    /**
     * A single delegate is created when the class loads, and every static and instance method here
     * shares it.
     */
    static KeypadDelegate delegate = new KeypadDelegate(new KeypadHttpImpl());

    /**
     * This is the one map reused by every request. Each method clears it before filling it, so
     * keys from an earlier call do not ride along. For example, passwordType and dataType left by
     * queryPasswordList would otherwise reach getResponseStatusByMsgId.
     */
    static Map<String, String> parameterMap = new HashMap<>();

    /**
     * 查询密码列表
     *
     * @param mac          String 网关的mac
     * @param passwordType String 查询哪种类型的密码  00:进入设置密码 01:门锁密码  02:添加密码
     * @param dataType     String 0HUB数据 1APP缓存数据
     */
    public static Call<BaseTResp<List<KeypadQueryPasswordListModel>>> queryPasswordList(String mac, String passwordType, String dataType) {
        parameterMap.clear();
        // The token is read when the Call is built, so a Call carries whatever token MKDataUtil
        // held at that moment.
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("mac", mac);
        parameterMap.put("passwordType", passwordType);
        parameterMap.put("dataType", dataType);
        // The fixed "010409" is the same value sent as modelCode by queryDeviceInfo,
        // checkBindStatus and sendEnterIntoOTA. The long-press methods send it under the key
        // keypadModelCode instead.
        parameterMap.put("modelCode", "010409");
        return delegate.queryPasswordList(parameterMap);
    }

    /**
     * 查询挂起的响应结果
     *
     * @param msgId 消息ID
     * @param mac   40bit的mac地址  与发送(send)时一致
     */
    public static Call<BaseTResp<KeypadResponseStatus>> getResponseStatusByMsgId(String msgId, String mac) {
        // No model code is added here; only token, msgId and mac reach the delegate.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("msgId", msgId);
        parameterMap.put("mac", mac);
        return delegate.getResponseStatusByMsgId(parameterMap);
    }

    /**
     * 发送指令
     *
     * @param lockDevicePid: string 门锁Pid
     * @param mac: string 40bit MAC
     */
    public static Call<BaseTResp<String>> sendFingerEnterCmd(String mac, String lockDevicePid) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("mac", mac);
        parameterMap.put("lockDevicePid", lockDevicePid);
        parameterMap.put("fingerprintType", "1");  // 固定值1
        return delegate.sendFingerEnterCmd(parameterMap);
    }

    /**
     * 解绑网关和指纹锁
     */
    public static Call<BaseTResp<KeypadUnbindGateway>> unBindGatewayAndMac(String lockPid, String hubMac, String keypadMac) {
        // This plain unbind sends both hubMac and keypadMac, while mandatoryUnBindGatewayAndMac
        // sends only lockPid and keypadMac.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("lockPid", lockPid);
        parameterMap.put("hubMac", hubMac);
        parameterMap.put("keypadMac", keypadMac);
        return delegate.unBindGatewayAndMac(parameterMap);
    }

    /**
     * 添加密码到网关
     *
     * @param password:     String 密码
     * @param mac:          String 要添加到的网关或门锁MAC
     * @param passwordName: String 密码名称
     * @param dataType:     String 0HUB数据 1APP缓存数据
     * @param passwordType: String 密码类型 LOCK_MGR:门锁密码  DOOR_CONNECT:进门密码  RANDOM_KEY:访客密码  ADD_KEY:添加密码
     * @param useNum:       String 使用次数,1表示只用一次 0表示不限制次数
     * @param validTime:    String 有效时间,单位：分钟
     * @param startTime:    String 开始时间,格式:2018-08-03 15:41
     */
    public static Call<BaseTResp<String>> addPasswordToHub(String password, String mac, String passwordType, String passwordName, String dataType, String startTime, String validTime, String useNum, String lockDevicePid) {
        // The signature order (password, mac, passwordType, passwordName, dataType, startTime,
        // validTime, useNum, lockDevicePid) differs from the documented order. All arguments are
        // Strings, so swapping startTime and validTime still compiles and sends wrong data. Values
        // are put as given, with no checks or conversion.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("password", password);
        parameterMap.put("mac", mac);
        parameterMap.put("passwordType", passwordType);
        parameterMap.put("passwordName", passwordName);
        parameterMap.put("dataType", dataType);
        parameterMap.put("startTime", startTime);
        parameterMap.put("validTime", validTime);// 单位：分钟
        parameterMap.put("useNum", useNum);// 1表示只用一次，0表示不限制
        parameterMap.put("lockDevicePid", lockDevicePid);// 网关下挂载的锁的Pid
        return delegate.addPasswordToHub(parameterMap);
    }

    /**
     * 设置/删除 指纹或密码
     *
     * @param operateType: String 1:设置  2:删除
     * @param nickname: String 密码或指纹名称
     *  @param fbIdPid: String 指纹或者密码ID
     * @param type: String 1:指纹  2:密码
     */
    public static Call<BaseTResp<String>> manageFingerprintOrPassword(String fbIdPid, String operateType, String type, String nickname) {
        // The argument order is fbIdPid, operateType, type, nickname, which differs from the
        // documented order. Since all four are Strings, passing "1" for type where operateType is
        // meant compiles silently.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("fbIdPid", fbIdPid);
        parameterMap.put("operateType", operateType);
        parameterMap.put("nickname", nickname); // 指纹或密码名称
        parameterMap.put("type", type); // 1 指纹  2 密码
        return delegate.manageFingerprintOrPassword(parameterMap);
    }

    /**
     * Only the token and mac are sent; the response is parsed as KeypadFingerProgressModel.
     */
    public static Call<BaseTResp<KeypadFingerProgressModel>> queryFbInputProgress(String mac) {
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("mac", mac);
        return delegate.queryFbInputProgress(parameterMap);
    }

    /**
     * 获取门锁离线管理密钥
     *
     * @param lockPid 门锁设备PID
     * @param fbMac==="xx.xx.xx.xx.xx.xx"  无需":"
     */
    public static Call<BaseTResp<String>> queryLockOfflineKey(String lockPid, String fbMac) {
        // The fbMac value is put exactly as passed, with no reformatting, so the caller must
        // supply the form the server expects.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("lockPid", lockPid);
        parameterMap.put("fbMac", fbMac);
        return delegate.queryLockOfflineKey(parameterMap);
    }

    /**
     * @param lockDevicePid String 门锁pid
     * @param fbMac===" AABBCCDDEEFF"
     * 指纹协处理
     * 发送子设备搜索到网关
     */
    public static Call<BaseTResp<String>> sendSlaveSearchToGateway(String lockDevicePid, String fbMac) {
        // Only lockDevicePid and fbMac are sent beside the token, and both are passed through
        // unchanged.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("lockDevicePid", lockDevicePid);
        parameterMap.put("fbMac", fbMac);
        return delegate.sendSlaveSearchToGateway(parameterMap);
    }

    /**
     * @param deviceId ===Long 设备pid
     * @Description: 查询设备信息
     */
    public static Call<BaseTResp<DeviceModel>> queryDeviceInfo(String deviceId) {
        // deviceId is sent as text, so a numeric pid must be turned into a String by the caller.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("deviceId", deviceId);
        parameterMap.put("modelCode", "010409");
        return delegate.queryDeviceInfo(parameterMap);
    }

    /**
     * @Description: 网关无线向下透传
     * @param mac==== MAC hub主关对应的mac地址
     * @param gatewayId==网关ID
     * @param subCMD==CMD(同mac一样)  1+33个字节
     */
    public static Call<BaseTResp<KeypadMoveDownward>> sendMovesDownward(String mac, String gatewayId, String subCMD) {
        // The gateway model code is fixed at "010701", and subCMD is forwarded without any length
        // or format check.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("mac", mac);
        parameterMap.put("gatewayId", gatewayId);
        parameterMap.put("gatewayModelCode", "010701");
        parameterMap.put("subCMD", subCMD);
        return delegate.sendMovesDownward(parameterMap);
    }

    /**
     * @Description: 检查设备当前是否在升级中
     */
    public Call<BaseTResp<String>> getOTAFlag(String mac) {
        // This is an instance method, unlike its neighbours, so it needs a KeypadHttpHelper
        // object, yet it still uses the static map and delegate. It sends "010701" under
        // modelCode, the value the other gateway requests send as gatewayModelCode.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("modelCode", "010701");
        parameterMap.put("mac", mac);//子设备mac
        return delegate.getOTAFlag(parameterMap);
    }

    /**
     * 命令发送到MWIFI Hub
     *
     * @param mac: String MAC地址
     * @param gatewayId: String 网关PID
     * @param firmwareVersion: String 最新的固件版本
     * @param firmwareSize: String固件大小
     * @Description: 发送进入OTA升级命令
     */
    public static Call<BaseTResp<String>> sendEnterIntoOTA(String mac, String gatewayId,
                                                           String firmwareVersion, String firmwareSize) {
        // Both model codes go out together: "010409" as modelCode and "010701" as
        // gatewayModelCode. firmwareVersion and firmwareSize are passed as Strings, unchanged.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("mac", mac);
        parameterMap.put("gatewayId", gatewayId);
        parameterMap.put("firmwareVersion", firmwareVersion);//固件版本  规定数据格式和显示格式
        parameterMap.put("firmwareSize", firmwareSize);//固件大小
        parameterMap.put("modelCode", "010409");
        parameterMap.put("gatewayModelCode", "010701");
        return delegate.sendEnterIntoOTA(parameterMap);
    }

    /**
     * @param mac===  12个字节46363934393445
     * @param attrType===设置属性类型  0x42 查询布防锁机或互锁 0x43 查询LED灯显状态 0x44主动上报 0x45 门铃呼叫 0x50 设置布防锁机功能或互锁 0x00查询支持的属性集合 0x02 获取版本号 0x01 开关C
     * @param param===参数
     * @Description: 无线向下透传去查询及设置外加属性
     */
    public static Call<BaseTResp<String>> sendQueryAndSetParamProperties(String mac, String gatewayId,
                                                                         String attrType, String param) {
        // attrType and param are forwarded as raw strings; any hex coding of the attribute is left
        // to the caller.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("mac", mac);
        parameterMap.put("gatewayId", gatewayId);
        parameterMap.put("gatewayModelCode", "010701");
        parameterMap.put("attrType", attrType);
        parameterMap.put("param", param);
        return delegate.sendQueryAndSetParamProperties(parameterMap);
    }

    /**
     * 强制解绑网关和指纹锁
     */
    public static Call<BaseTResp<String>> mandatoryUnBindGatewayAndMac(String lockPid,
                                                                       String keypadMac) {
        // This is the forced variant: it sends no hubMac, only lockPid and keypadMac.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("lockPid", lockPid);
        parameterMap.put("keypadMac", keypadMac);
        return delegate.mandatoryUnBindGatewayAndMac(parameterMap);
    }


    /**
     * 查询当前按键地址是否已经添加到hub [绑定前使用]
     * @param deviceId deviceId
     */
    public static Call<BaseTResp<KeypadCheckBindStatusBean>> checkBindStatus(String deviceId) {
        // This request is to be used before binding. It sends the deviceId with the keypad model
        // code "010409".
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("deviceId", deviceId);
        parameterMap.put("modelCode", "010409");
        return delegate.checkBindStatus(parameterMap);
    }


    /**
     *设置按键长按功能
     * @param keypadMac 设备MAC
     * @param defendedSwitch 布防（0 关闭 1 开启）
     * @param undefendedSwitch 撤防（0 关闭 1 开启）
     * */
    public static Call<BaseTResp<String>> updateHomeKeyFunction(String keypadMac,String defendedSwitch,String undefendedSwitch){
        // These keys carry a keypad prefix (keypadModelCode, keypadMac) instead of modelCode and
        // mac. Each switch is the string "0" or "1".
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("keypadModelCode","010409");
        parameterMap.put("keypadMac",keypadMac);
        parameterMap.put("defendedSwitch",defendedSwitch);
        parameterMap.put("undefendedSwitch",undefendedSwitch);
        return delegate.updateHomeKeyFunction(parameterMap);
    }

    /**
     * 获取按键长按的功能
     * @param keypadMac 40bit mac地址
     */
    public static   Call<BaseTResp<FingerPrintScopeOfUseModel>> getHomeKeyFunction(String keypadMac){
        // This sends the same keypadModelCode and keypadMac keys as updateHomeKeyFunction without
        // the two switches. The reply is read as FingerPrintScopeOfUseModel.
        parameterMap.clear();
        parameterMap.put("token", MKDataUtil.getToken());
        parameterMap.put("keypadModelCode","010409");
        parameterMap.put("keypadMac",keypadMac);
        return delegate.getHomeKeyFunction(parameterMap);
    }


    public  Call<BaseResult<String>> sendDataToHub() {
        return null;
    }


    public Call<BaseResult<String>> updateOTAFlag() {
        return null;
    }


    public  Call<BaseResult<KeypadResponseStatus>> queryPassThroughResult() {

        return null;
    }

    public  Call<BaseResult<String>> addPassword() {

        return null;
    }

    public  Call<BaseResult<String>> sendAddPassword() {

        return null;
    }

    public  Call<BaseResult<String>> sendAddTempPassword() {

        return null;
    }

    public  Call<BaseResult<DeviceModel>> getUnbindStatus() {

        return null;
    }


    public  Call<BaseResult<DeviceModel>> resetGateway() {

        return null;
    }

    public  Call<BaseResult<KeypadDeviceInfoBean>> queryKeypadInfo() {

        return null;
    }

}
