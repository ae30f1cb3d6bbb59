/*
 * Wraps one P2P command so the caller gets either a typed result or a status code. The constructor
 * stores the request bytes, command type, transport and target type, and execute sends them
 * through BaseP2pWrapper.sendCommand and handles the reply inside its callback. A reply with data
 * and a non-negative status is either wrapped as raw bytes or parsed by BufferConverter into
 * adapterType. Any other reply reaches onFailure. cancel does nothing, and isExecuted and
 * isCanceled always return false.
 */
package com.briririo.p2p.communication;

import com.briririo.common.LibApplication;
import com.briririo.p2p.communication.bean.RawCmdDataByteArray;
import com.briririo.p2p.tutk.BaseP2pWrapper;
import com.vlog.ViseLog;

import java.lang.reflect.Type;
import java.util.Arrays;

public class RealBriririoCall<T extends Object> implements BriririoCall<T>{

    private final byte[] mRequestBuffer;
    private final int mCommandType;
    private final BaseP2pWrapper baseP2pWrapper;
    private final Type adapterType; // 获取泛型类型


    public RealBriririoCall(byte[] requestBuffer, int commandType, BaseP2pWrapper p2pWrapper, Type type) {

        this.mRequestBuffer = requestBuffer;
        this.mCommandType = commandType;
        this.baseP2pWrapper = p2pWrapper;
        this.adapterType = type;
    }

    @Override
    public void execute(BriririoCmdCallback<T> callback) {

        // The whole request array is sent, with its length as the payload length.
        baseP2pWrapper.sendCommand(mCommandType, mRequestBuffer, mRequestBuffer.length, commandResponseBean -> {

            // Both the bean and its buffer must be present; a bean with null data goes to
            // onFailure with its own status, which may then be 0 or positive.
            if(commandResponseBean != null && commandResponseBean.getBufferData() != null) {

                if(commandResponseBean.getStatus() >= 0) {

                    // adapterType must be a plain Class for this cast, which runs before the try
                    // block.
                    Class<Object> adapterClass = (Class<Object>) adapterType;
                    // Raw byte requests skip BufferConverter and only log the bytes.
                    if (adapterType == RawCmdDataByteArray.class) {
                        if(LibApplication.getInstance() != null)
                            LibApplication.getInstance().logToPannel(commandResponseBean.getCommandType() + ":" + Arrays.toString(commandResponseBean.getBufferData()));

                        callback.onResponse((T) new RawCmdDataByteArray(commandResponseBean.getBufferData()));
                    } else {

                        try {
                            // 打印响应BOSMA_AVIOCTRL
                            ViseLog.i("Response buffer: " + Arrays.toString(commandResponseBean.getBufferData()));

                            Object obj = BufferConverter.getObject(commandResponseBean.getBufferData(), adapterClass);
                            // 使用ViseLog.i()只能打印自定义对象，不能打印原始类型（String，int....）
                            ViseLog.d(obj);
                            if (LibApplication.getInstance() != null)
                                LibApplication.getInstance().logToPannel(commandResponseBean.getCommandType() + ":" + obj.toString());

                            callback.onResponse((T) obj);
                        } catch (Exception e) {
                            ViseLog.e(e.getMessage());
                            // -99 marks a parse failure. It differs from the -100 used when there
                            // is no response, and from device statuses, which reach onFailure only
                            // when negative.
                            callback.onFailure(-99);    // 自定义的解析命令失败的异常码
                        }
                    }
                } else {

                    callback.onFailure(commandResponseBean.getStatus());
                }
            } else {

                // 无响应时使用自定义的失败码
                callback.onFailure(commandResponseBean != null ? commandResponseBean.getStatus() : -100);

            }
            return null;
        });
    }

    @Override
    public void cancel() {

    }

    @Override
    public boolean isExecuted() {
        return false;
    }

    @Override
    public boolean isCanceled() {
        return false;
    }
}
