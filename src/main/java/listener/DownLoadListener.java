package listener;

/**
 * [Description]
 * 各种处理事件回调接口
 */
public interface DownLoadListener {

    /**
     * 传输进度
     *
     * @param progress
     */
    void downLoadProgress(int progress);

    /**
     * 取消
     */
    void cancel();

    /**
     * 传输成功
     */
    void downLoadSuccess();

    /**
     * 传输失败
     */
    void downLoadFail();

}
