/*
 * Stand-in for MMKV (com.tencent:mmkv): the library is served, but its native libmmkv.so does not load on the
 * JVM. The members the app calls, written from its callers: a key-value store kept in memory and written
 * through to one file per store under <files dir>/mmkv, so values outlive the instance and the app start.
 * Parcelables are kept as the bytes Parcel.marshall gives. The file is not encrypted: the crypt key is not
 * used.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Unlike MMKV, which writes into a memory-mapped file, every write here turns the whole store back
 * into bytes and replaces its file by renaming a temporary copy over it.
 */
public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static String rootDir;
    /** One instance a file, so that every holder of a store sees the others' writes. */
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Puts the stores under the app's files dir; returns that folder. */
    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        return rootDir;
    }

    /** The store named mmapID: one file of that name under the stores' folder. */
    public static synchronized MMKV mmkvWithID(String mmapID, int mode, String cryptKey) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        // The mode argument is ignored in this stub, so a store opened with MULTI_PROCESS_MODE is
        // shared only within this JVM, not across processes as MMKV shares it.
        File file = new File(rootDir, mmapID);
        MMKV kv = INSTANCES.get(file.getAbsolutePath());
        if (kv == null) {
            kv = new MMKV(file);
            INSTANCES.put(file.getAbsolutePath(), kv);
        }
        return kv;
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return put(key, value.clone());
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, new LinkedHashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            return put(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public double decodeDouble(String key, double defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object value = get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = get(key);
        return value instanceof Set ? new LinkedHashSet<>((Set<String>) value) : defaultValue;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        return decodeParcelable(key, tClass, null);
    }

    /** Rebuilds the value with tClass's CREATOR; defaultValue when the key is absent or does not decode. */
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defaultValue) {
        Object value = get(key);
        if (!(value instanceof byte[]) || tClass == null) {
            return defaultValue;
        }
        byte[] bytes = (byte[]) value;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) tClass.getField("CREATOR").get(null);
            return tClass.cast(creator.createFromParcel(parcel));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public MMKV remove(String key) {
        removeValueForKey(key);
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    // file: entry count, then for each entry its key, a type letter and the value

    private void load() {
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = readString(in);
                char type = in.readChar();
                switch (type) {
                    case 'I': values.put(key, in.readInt()); break;
                    case 'J': values.put(key, in.readLong()); break;
                    case 'F': values.put(key, in.readFloat()); break;
                    case 'D': values.put(key, in.readDouble()); break;
                    case 'Z': values.put(key, in.readBoolean()); break;
                    case 'S': values.put(key, readString(in)); break;
                    case 'B': values.put(key, readBytes(in)); break;
                    case 'T':
                        Set<String> set = new LinkedHashSet<>();
                        for (int n = in.readInt(); n > 0; n--) {
                            set.add(readString(in));
                        }
                        values.put(key, set);
                        break;
                    default:
                        throw new IOException("unknown type " + type + " in " + file);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private boolean save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                writeString(out, entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Integer) {
                    out.writeChar('I');
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeChar('J');
                    out.writeLong((Long) value);
                } else if (value instanceof Float) {
                    out.writeChar('F');
                    out.writeFloat((Float) value);
                } else if (value instanceof Double) {
                    out.writeChar('D');
                    out.writeDouble((Double) value);
                } else if (value instanceof Boolean) {
                    out.writeChar('Z');
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof String) {
                    out.writeChar('S');
                    writeString(out, (String) value);
                } else if (value instanceof Set) {
                    out.writeChar('T');
                    out.writeInt(((Set<?>) value).size());
                    for (Object item : (Set<?>) value) {
                        writeString(out, (String) item);
                    }
                } else {
                    out.writeChar('B');
                    writeBytes(out, (byte[]) value);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        File tmp = new File(file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes.toByteArray());
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        writeBytes(out, s.getBytes(StandardCharsets.UTF_8));
    }

    private static String readString(DataInputStream in) throws IOException {
        return new String(readBytes(in), StandardCharsets.UTF_8);
    }

    private static void writeBytes(DataOutputStream out, byte[] b) throws IOException {
        out.writeInt(b.length);
        out.write(b);
    }

    private static byte[] readBytes(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return b;
    }
}
