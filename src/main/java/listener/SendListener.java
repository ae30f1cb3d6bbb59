package listener;

/**
 * [Description]
 * 各种处理事件回调接口
 */
public interface SendListener {

    /**
     * 传输进度
     *
     * @param progress
     */
    void sendProgress(int progress);

    /**
     * 取消
     */
    void cancel();

    /**
     * 传输成功
     */
    void sendSuccess();

    /**
     * 传输失败
     */
    void sendFail(int result);

}
