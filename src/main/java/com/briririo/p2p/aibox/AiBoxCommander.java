/*
 * Drives one AI box over a P2P connection and turns each of its commands into a typed
 * BriririoCall. Both constructors get an IpCameraControllerWrapper from IpCameraControllerManager
 * and wrap it in a BaseP2pWrapper. They then bind an AiBoxService proxy to that wrapper through
 * BriririoCmdRequest, and every method shares the wrapper and proxy. The connection is opened with
 * launchConnect and closed with disConnect. The command methods fill request beans or padding
 * blocks to the sizes the service interface declares, then return the call from the proxy.
 */
package com.briririo.p2p.aibox;

import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.p2p.aibox.bean.APP_MEMORY_CARD_RESP;
import com.briririo.p2p.communication.BriririoCall;
import com.briririo.p2p.communication.BriririoCmdRequest;
import com.briririo.p2p.communication.bean.FWCommonResponse;
import com.briririo.p2p.setting.CommandWrapBean;
import com.briririo.p2p.setting.bean.APP_DEVICE_PAIR_DEVICE_RESP;
import com.briririo.p2p.setting.bean.APP_DEVICE_PAIR_RESULT_REQ;
import com.briririo.p2p.setting.bean.APP_SET_AIBOX_PAIR_STATUS;
import com.briririo.p2p.setting.enums.ENUM_DEVICE_PAIR_STATUS;
import com.briririo.p2p.tutk.BaseP2pWrapper;
import com.briririo.p2p.tutk.IpCameraControllerManager;
import com.briririo.p2p.tutk.IpCameraControllerWrapper;
import com.briririo.p2p.tutk.callback.ConnectCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AiBoxCommander {

    public BaseP2pWrapper getBaseP2PWrapper() {
        return mBaseP2PWrapper;
    }

    private BaseP2pWrapper mBaseP2PWrapper;
    private AiBoxService service;

    /**
     * Device identity arrives as separate strings; uid and sn reach only the BaseP2pWrapper, not
     * the controller lookup.
     */
    @Deprecated
    public AiBoxCommander(String uuid, String uid, String prefix, String sn, String code, String user, String password){
        IpCameraControllerWrapper wrapper = IpCameraControllerManager.getInstance().createIpCameraControllerWrapperByDeviceId(uuid, prefix, code, user, password);
        mBaseP2PWrapper = new BaseP2pWrapper(wrapper,uuid, uid, prefix,sn);
        service = new BriririoCmdRequest.Builder().setBaseP2pWrapper(mBaseP2PWrapper).build().createRequest(AiBoxService.class);
    }

    public AiBoxCommander(CommandWrapBean wrapBean){
        IpCameraControllerWrapper wrapper = IpCameraControllerManager.getInstance().createIpCameraControllerWrapperByDeviceId(wrapBean);
        mBaseP2PWrapper = new BaseP2pWrapper(wrapper,wrapBean);
        service = new BriririoCmdRequest.Builder().setBaseP2pWrapper(mBaseP2PWrapper).build().createRequest(AiBoxService.class);
    }

    public void launchConnect(ConnectCallback<AiBoxCommander> callback) {
        // Adapts the wrapper's callback: only onSuccess is forwarded, with this commander and the
        // result, and null is returned as the function's value.
        mBaseP2PWrapper.launchConnect(resultT -> {
            callback.onSuccess(AiBoxCommander.this, resultT);
            return null;
        });
    }

    public void disConnect(Function0 disConnectCallback){
        mBaseP2PWrapper.disconnect(disConnectCallback);
    }

    public void disConnect(){
        // Passes a callback that does nothing, for callers that need no notice when the disconnect
        // completes.
        mBaseP2PWrapper.disconnect(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        });
    }

    public BriririoCall<FWCommonResponse> setAiBoxPairStatus(ENUM_DEVICE_PAIR_STATUS app_state, int timeout ){
        APP_SET_AIBOX_PAIR_STATUS req = new APP_SET_AIBOX_PAIR_STATUS();
        // Both int arguments are cast to short before wrapping; the cast keeps only the low 16
        // bits, so a timeout of 30 stays 30.
        req.status = new FWUnsignedChar((short) app_state.status);
        req.timeout = new FWUnsignedChar((short) timeout);
        // A padding block of 10 follows status and timeout in the request bean.
        req.emptyPack = new EmptyPack(10);
        return service.setAiBoxPairStatus(req);
    }

    public BriririoCall<APP_SET_AIBOX_PAIR_STATUS> queryAiBoxPairStatus(){
        // Sends a fixed byte 1 with padding of 11, the size AiBoxService declares for this
        // command.
        return service.queryAiBoxPairStatus((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<APP_DEVICE_PAIR_DEVICE_RESP> queryAiBoxPairingDevices(){
        return service.queryAiBoxPairingDevices((byte) 1, new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> notifyAiBoxBindIpc(short result,String mac){
        APP_DEVICE_PAIR_RESULT_REQ req = new APP_DEVICE_PAIR_RESULT_REQ();
        req.result = new FWUnsignedChar(result);
        // The MAC is placed in a fixed-length string field of 18.
        req.mac = new FWString(mac,18);
        return service.notifyAiBoxBindIpc(req);
    }

    public BriririoCall<APP_MEMORY_CARD_RESP> queryStorageInfo(short num){
        // num becomes the service's storage_type argument.
        return service.queryStorageInfo(num,new EmptyPack(11));
    }


    public BriririoCall<FWCommonResponse> setDefaultStorage(short storage_type,short  index){
        return service.setDefaultStorage(storage_type,index,new EmptyPack(11));
    }

    public BriririoCall<FWCommonResponse> formatStorage(short storage_type,short  index, short init_flag){
        // This command takes padding of 9 instead of 11, matching its declaration in AiBoxService.
        return service.formatStorage(storage_type,index,init_flag,new EmptyPack(9));
    }
}
