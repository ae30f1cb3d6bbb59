/*
 * Walks a bean's FWType fields by reflection in fieldOrder order. getBuffer appends each field's
 * bytes to one stream, recursing into fields whose type is another struct, and getObject reads the
 * same layout from a ByteBuffer, building each struct with its no-argument constructor. sizeOf
 * gives a struct's width by the same rules, used to write zero bytes for a missing nested struct.
 */
package com.briririo.p2p.communication;

import com.briririo.fw.annotations.FWByteOrder;
import com.briririo.fw.annotations.FWType;
import com.briririo.fw.basictype.EmptyPack;
import com.briririo.fw.basictype.FWBasicType;
import com.briririo.fw.basictype.FWChar;
import com.briririo.fw.basictype.FWInt;
import com.briririo.fw.basictype.FWString;
import com.briririo.fw.basictype.FWUnsignedChar;
import com.briririo.fw.basictype.FWUnsignedInt;
import com.briririo.fw.basictype.FWUnsignedLong;
import com.briririo.fw.basictype.FWUnsignedShort;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Turns a command struct (a bean whose fields carry {@link FWType}) into the bytes of the device's
 * packed C struct, and such bytes back into a bean. Fields follow each other by fieldOrder with no
 * alignment gaps; numbers are little-endian unless the field is marked {@link FWByteOrder} BIG.
 * A field left null is written as zero bytes of its width.
 */
public class BufferConverter {

    public static byte[] getBuffer(Object bean) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Uses the runtime class, so a subclass passed in is laid out by its own declared fields
        // only.
        writeStruct(out, bean, bean.getClass());
        return out.toByteArray();
    }

    public static <T> T getObject(byte[] data, Class<T> type) {
        // Reading starts at offset 0; bytes past the struct are ignored, and too few bytes make
        // ByteBuffer throw BufferUnderflowException.
        ByteBuffer buffer = ByteBuffer.wrap(data);
        return readStruct(buffer, type);
    }

    // region layout

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        // getDeclaredFields skips inherited fields, so a struct's whole layout must be declared in
        // one class.
        for (Field field : type.getDeclaredFields()) {
            if (field.getAnnotation(FWType.class) != null) {
                // Makes private fields readable and writable for get and field.set.
                field.setAccessible(true);
                list.add(field);
            }
        }
        list.sort(Comparator.comparingInt(f -> f.getAnnotation(FWType.class).fieldOrder()));
        return list;
    }

    private static boolean isLittle(Field field) {
        FWByteOrder order = field.getAnnotation(FWByteOrder.class);
        return order == null || FWByteOrder.LITTLE.equals(order.order());
    }

    /**
     * Width in bytes of one value of type; size is the field's FWType size.
     */
    private static int sizeOf(Class<?> type, int size) {
        if (type == FWChar.class || type == FWUnsignedChar.class) {
            return 1;
        } else if (type == FWUnsignedShort.class) {
            return FWUnsignedShort.SIZE;
        } else if (type == FWInt.class) {
            return FWInt.SIZE;
        } else if (type == FWUnsignedInt.class) {
            return FWUnsignedInt.SIZE;
        } else if (type == FWUnsignedLong.class) {
            return FWUnsignedLong.SIZE;
        } else if (type == FWString.class || type == EmptyPack.class) {
            return size;
        }
        // Any other type is taken as a nested struct: fields FWInt, FWUnsignedShort and FWString
        // of size 16 give 4 + 2 + 16 = 22 bytes.
        int total = 0;
        for (Field field : fields(type)) {
            total += sizeOf(field);
        }
        return total;
    }

    private static int sizeOf(Field field) {
        FWType fwType = field.getAnnotation(FWType.class);
        if (fwType.isArray()) {
            // An array field holds size elements, each measured with size 0: three FWUnsignedShort
            // give 3 × 2 = 6 bytes.
            return fwType.size() * sizeOf(field.getType().getComponentType(), 0);
        }
        return sizeOf(field.getType(), fwType.size());
    }

    // endregion

    // region write

    private static void writeStruct(ByteArrayOutputStream out, Object bean, Class<?> type) {
        if (bean == null) {
            // A missing nested struct still takes its full width in zeros, so later fields keep
            // their offsets.
            out.write(new byte[sizeOf(type, 0)], 0, sizeOf(type, 0));
            return;
        }
        for (Field field : fields(type)) {
            FWType fwType = field.getAnnotation(FWType.class);
            Object value = get(field, bean);
            if (fwType.isArray()) {
                Class<?> component = field.getType().getComponentType();
                for (int i = 0; i < fwType.size(); i++) {
                    // Exactly size elements go out: with size 3 and a two-element array the third
                    // is written as zeros, and elements past size are dropped.
                    Object element = value != null && i < Array.getLength(value) ? Array.get(value, i) : null;
                    writeValue(out, element, component, 0, isLittle(field));
                }
            } else {
                writeValue(out, value, field.getType(), fwType.size(), isLittle(field));
            }
        }
    }

    private static void writeValue(ByteArrayOutputStream out, Object value, Class<?> type, int size, boolean little) {
        byte[] bytes;
        if (FWBasicType.class.isAssignableFrom(type)) {
            // EmptyPack is always zeros of its field size, whatever it holds.
            if (value == null || type == EmptyPack.class) {
                bytes = new byte[sizeOf(type, size)];
            } else if (type == FWString.class) {
                // Cut or padded to the field's FWType size, not the FWString's own length.
                bytes = ((FWString) value).getBytes(size);
            } else if (little) {
                bytes = ((FWBasicType) value).getBytesLittleOrder();
            } else {
                bytes = ((FWBasicType) value).getBytesBigOrder();
            }
            out.write(bytes, 0, bytes.length);
        } else {
            // Not a basic type, so the value is written as a nested struct, or as zeros when null.
            writeStruct(out, value, type);
        }
    }

    private static Object get(Field field, Object bean) {
        try {
            return field.get(bean);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    // region read

    private static <T> T readStruct(ByteBuffer buffer, Class<T> type) {
        T bean = newInstance(type);
        for (Field field : fields(type)) {
            FWType fwType = field.getAnnotation(FWType.class);
            Object value;
            if (fwType.isArray()) {
                Class<?> component = field.getType().getComponentType();
                value = Array.newInstance(component, fwType.size());
                for (int i = 0; i < fwType.size(); i++) {
                    Array.set(value, i, readValue(buffer, component, 0, isLittle(field)));
                }
            } else {
                value = readValue(buffer, field.getType(), fwType.size(), isLittle(field));
            }
            try {
                field.set(bean, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return bean;
    }

    private static Object readValue(ByteBuffer buffer, Class<?> type, int size, boolean little) {
        // Set on every value because nested structs share the buffer and each field may choose its
        // own order.
        buffer.order(little ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        if (type == FWChar.class) {
            return new FWChar(buffer.get());
        } else if (type == FWUnsignedChar.class) {
            // Masks undo sign extension: a byte of -1 reads as 255, a short of -1 as 65535 and an
            // int of -1 as 4294967295.
            return new FWUnsignedChar((short) (buffer.get() & 0xFF));
        } else if (type == FWUnsignedShort.class) {
            return new FWUnsignedShort(buffer.getShort() & 0xFFFF);
        } else if (type == FWInt.class) {
            return new FWInt(buffer.getInt());
        } else if (type == FWUnsignedInt.class) {
            return new FWUnsignedInt(buffer.getInt() & 0xFFFFFFFFL);
        } else if (type == FWUnsignedLong.class) {
            return new FWUnsignedLong(buffer.getInt() & 0xFFFFFFFFL);
        } else if (type == FWString.class) {
            byte[] bytes = new byte[size];
            // All size bytes are consumed even when a zero ends the text early, keeping the next
            // field at its offset.
            buffer.get(bytes);
            return new FWString(FWString.getStringValue(bytes), size);
        } else if (type == EmptyPack.class) {
            buffer.position(buffer.position() + size);
            return new EmptyPack(size);
        }
        // Any other type is read as a nested struct from the current position.
        return readStruct(buffer, type);
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            // Needs a no-argument constructor, private ones included; without one the read fails
            // with IllegalStateException.
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No struct constructor for " + type, e);
        }
    }

    // endregion
}
