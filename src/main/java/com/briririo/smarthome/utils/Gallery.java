/*
 * A parcelable record for one photo or video item. It holds a display path, an optional
 * full-quality path, a content Uri, the file name, the folder name, a selection flag, an id and a
 * last-modified time. The constructors fill progressively more fields and leave the rest null,
 * false or 0. writeToParcel, readFromParcel and the Parcel constructor must all keep the same
 * field order. The type is stored as its enum ordinal, with -1 for null.
 */
package com.briririo.smarthome.utils;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Gallery implements Parcelable {
    private FileType type; //文件类型
    private String path;  //文件路径

    private Uri uri;
    private String fileName;
    private String fullQualityPath;
    private String dirName;
    /**
     * Defaults to false; only the two longest constructors take an initial value.
     */
    private boolean isSelected = false;
    private long id;
    private long lastModifyTime;

    /**
     * Leaves fullQualityPath and dirName null, and id and lastModifyTime 0.
     */
    public Gallery(FileType type, String path, Uri uri, String fileName) {
        this.type = type;
        this.path = path;
        this.uri = uri;
        this.fileName = fileName;
    }


    public Gallery(FileType type, String path, String fullQualityPath, Uri uri, String fileName) {
        this.type = type;
        this.path = path;
        this.uri = uri;
        this.fileName = fileName;
        this.fullQualityPath = fullQualityPath;
    }


    public Gallery(FileType type, String path, String fullQualityPath, Uri uri, String fileName, String dirName) {
        this.type = type;
        this.path = path;
        this.uri = uri;
        this.fileName = fileName;
        this.fullQualityPath = fullQualityPath;
        this.dirName = dirName;
    }

    public Gallery(FileType type, String path, String fullQualityPath, Uri uri, String fileName, String dirName, boolean isSelected,
                   long id) {
        this.type = type;
        this.path = path;
        this.fullQualityPath = fullQualityPath;
        this.uri = uri;
        this.fileName = fileName;
        this.dirName = dirName;
        this.isSelected = isSelected;
        this.id = id;
    }

    public Gallery(FileType type, String path, String fullQualityPath, Uri uri, String fileName, String dirName, boolean isSelected,
                   long id, long modifyTime) {
        this.type = type;
        this.path = path;
        this.fullQualityPath = fullQualityPath;
        this.uri = uri;
        this.fileName = fileName;
        this.dirName = dirName;
        this.isSelected = isSelected;
        this.id = id;
        this.lastModifyTime = modifyTime;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public void setLastModifyTime(long lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public String getFullQualityPath() {
        return fullQualityPath;
    }

    public void setFullQualityPath(String fullQualityPath) {
        this.fullQualityPath = fullQualityPath;
    }

    public FileType getType() {
        return type;
    }

    public void setType(FileType type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type is written as an ordinal (photo 0, video 1, null -1), so the order of FileType
        // constants must stay fixed for parcels to read back correctly.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.path);
        dest.writeString(this.fullQualityPath);
        // Read back with Uri's class loader so the framework can rebuild the Uri object.
        dest.writeParcelable(this.uri, flags);
        dest.writeString(this.fileName);
        dest.writeString(this.dirName);
        // The boolean travels as a byte, 1 or 0; any nonzero byte reads back as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeLong(this.id);
        dest.writeLong(this.lastModifyTime);
    }

    /**
     * Refills an existing instance in exactly the order writeToParcel writes. A field added or
     * moved there must also change here and in the Parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        int tmpType = source.readInt();
        this.type = tmpType == -1 ? null : FileType.values()[tmpType];
        this.path = source.readString();
        this.fullQualityPath = source.readString();
        this.uri = source.readParcelable(Uri.class.getClassLoader());
        this.fileName = source.readString();
        this.dirName = source.readString();
        this.isSelected = source.readByte() != 0;
        this.id = source.readLong();
        this.lastModifyTime = source.readLong();
    }

    /**
     * Used by CREATOR to build a new instance from a parcel; it reads fields in the same order as
     * readFromParcel.
     */
    protected Gallery(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : FileType.values()[tmpType];
        this.path = in.readString();
        this.fullQualityPath = in.readString();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.fileName = in.readString();
        this.dirName = in.readString();
        this.isSelected = in.readByte() != 0;
        this.id = in.readLong();
        this.lastModifyTime = in.readLong();
    }

    /**
     * The Parcelable framework uses this static field to rebuild Gallery objects and to allocate
     * typed arrays of them.
     */
    public static final Parcelable.Creator<Gallery> CREATOR = new Parcelable.Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel source) {
            return new Gallery(source);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    /**
     * Constant order matters, because writeToParcel stores the ordinal.
     */
    public enum FileType {
        photo, video
    }
}
