/*
 * Serialises the arguments of one proxied interface method into a byte array, in parameter order,
 * and reads the command number from the method's CMD annotation. Each parameter's first annotation
 * picks its encoding. Basic types are wrapped in FW types and written little-endian unless an
 * FWByteOrder annotation says otherwise. Padding, FWObject values and raw byte arrays are appended
 * directly. The bytes, the command, the wrapper and the response type then go into a
 * RealBriririoCall.
 */
package com.briririo.p2p.communication;

import com.briririo.fw.annotations.CMD;
import com.briririo.fw.annotations.FWByteOrder;
import com.briririo.fw.annotations.FWObject;
import com.briririo.fw.annotations._Char;
import com.briririo.fw.annotations._EmptyPack;
import com.briririo.fw.annotations._FWBytes;
import com.briririo.fw.annotations._Int;
import com.briririo.fw.annotations._String;
import com.briririo.fw.annotations._UnsignedChar;
import com.briririo.fw.annotations._UnsignedInt;
import com.briririo.fw.annotations._UnsignedLong;
import com.briririo.fw.annotations._UnsignedShort;
import com.briririo.fw.basictype.FWBasicType;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWInt;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;
import com.briririo.fw.basictype.FWUnsignedLong;
import com.briririo.fw.basictype.FWUnsignedShort;
import com.briririo.p2p.tutk.BaseP2pWrapper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the arguments of one annotated interface method into a byte buffer, and the method's CMD
 * value into a command number, for RealBriririoCall.
 */
public class BriririoFrameworkMethod<RESPONSE>  extends BriririoMethod<BriririoCall<RESPONSE>> {

    private final Method mMethod;
    private final BaseP2pWrapper baseP2pWrapper;

    public BriririoFrameworkMethod(Method mMethod, BaseP2pWrapper baseP2pWrapper) {
        this.mMethod = mMethod;
        this.baseP2pWrapper = baseP2pWrapper;
    }

    /**
     * Type inference fixes RESPONSE from the call site, since the Method itself carries no static
     * response type here.
     */
    public static <RESPONSE> BriririoFrameworkMethod<RESPONSE>
    create(Method method, BaseP2pWrapper baseP2pWrapper) {
        return new BriririoFrameworkMethod<RESPONSE>(method, baseP2pWrapper);
    }


    @Override
    public BriririoCall<RESPONSE> invoke(Object[] args) {

        Annotation[][] paramsAnnotations = mMethod.getParameterAnnotations();
        Annotation[] annotations = mMethod.getAnnotations();

        // Bytes are gathered in a growable list because the total length is only known after every
        // parameter is handled.
        List<Byte> stringBufferList = new ArrayList<>();

        for (int i = 0; i < paramsAnnotations.length; i++) {
            // Every parameter must carry at least one annotation, since index 0 is read without a
            // check.
            Annotation paramanno = paramsAnnotations[i][0];
            FWBasicType basicType = null;
            // Each cast below unboxes the argument, so its boxed type must match the cast exactly,
            // for example a Byte for _Char or a Long for _UnsignedLong. Any other type throws
            // ClassCastException.
            Object value = args[i];
            if (paramanno instanceof _Char) {
                byte result = (byte) value;
                basicType = new FWChar(result);
            } else if (paramanno instanceof _Int) {
                int result = (int) value;
                basicType = new FWInt(result);
            } else if (paramanno instanceof _UnsignedChar) {
                short temp = (short) value;
                basicType = new FWUnsignedChar(temp);
            } else if (paramanno instanceof _UnsignedInt) {
                long temp = (long) value;
                basicType = new FWUnsignedInt(temp);
            } else if (paramanno instanceof _UnsignedShort) {
                int result = (int) value;
                basicType = new FWUnsignedShort(result);
            } else if (paramanno instanceof _UnsignedLong) {
                long result = (long) value;
                basicType = new FWUnsignedLong(result);
            } else if (paramanno instanceof _String) {
                String str = (String) value;
                // The annotation's value is passed to FWString together with the text.
                _String sAnno = (_String) paramanno;
                basicType = new FWString(str, sAnno.value());
            } else if (paramanno instanceof _EmptyPack) {
                _EmptyPack empty = (_EmptyPack)paramanno;
                // For example, @_EmptyPack(4) appends four zero bytes. A zero or negative value
                // appends nothing.
                if (empty.value() > 0) {
                    for (int j = 0; j < empty.value(); j++) {
                        stringBufferList.add((byte)0);
                    }
                }
            } else if (paramanno instanceof FWObject) {
                // FWObject arguments are converted whole by BufferConverter and appended as-is,
                // with no byte-order handling.
                byte[] buffer = BufferConverter.getBuffer(value);
                for (int j = 0; j < buffer.length; j++) {
                    byte b = buffer[j];
                    stringBufferList.add(b);
                }
            } else if (paramanno instanceof _FWBytes) {
                // Raw byte arrays are copied through unchanged. A parameter whose first annotation
                // matches none of these branches adds no bytes.
                byte[] buffer = (byte[]) value;
                for (byte b : buffer) {
                    stringBufferList.add(b);
                }
            }

            if (basicType != null) {
                // Only basicType values reach this point, so padding, objects and raw arrays are
                // never reordered.
                String order = "LITTLE_ENDIAN";
                //检测该基础类是否添加了byteOrder
                Annotation byteOrderAnno = null;
                // The FWByteOrder annotation is honoured only when it is the second annotation on
                // the parameter.
                if (paramsAnnotations[i].length > 1 && (byteOrderAnno = paramsAnnotations[i][1]) instanceof FWByteOrder) {
                    FWByteOrder byteOrderType = (FWByteOrder) byteOrderAnno;
                    order = byteOrderType.order();
                }

                // Any order string other than exactly "LITTLE_ENDIAN" selects big-endian bytes.
                if (order.equals("LITTLE_ENDIAN")) {
                    byte[] bb = basicType.getBytesLittleOrder();
                    for (byte b : bb) {
                        stringBufferList.add(b);
                    }
                } else {
                    byte[] bb = basicType.getBytesBigOrder();
                    for (byte b : bb) {
                        stringBufferList.add(b);
                    }
                }
            }

        }
        // The command stays 0 when the method has no CMD annotation.
        int cmd = 0;
        //读取方法上的命令号
        for (int i = 0; i < annotations.length; i++) {
            Annotation annotation = annotations[i];
            if (annotation instanceof CMD) {
                CMD cmdType = (CMD) annotation;
                cmd = cmdType.value();
            }
        }
        // The return type must be a parameterized BriririoCall, because its first type argument is
        // the response type passed on.
        ParameterizedType returnType = (ParameterizedType) mMethod.getGenericReturnType();
        // The list is copied into a primitive array because RealBriririoCall receives a byte[].
        byte[] out = new byte[stringBufferList.size()];
        for (int i = 0; i < stringBufferList.size(); i++) {
            byte b = stringBufferList.get(i);
            out[i] = b;
        }

        // For a method returning BriririoCall<String>, the first type argument String is what gets
        // passed as the response type.
        return new RealBriririoCall<>(out, cmd, baseP2pWrapper, returnType.getActualTypeArguments()[0]);
    }

}
