/*
 * Receives the result of a timeline query: a list of TimeLinePositionInfo with a version number, a
 * timeout, an error id, or the existSd flag.
 */
package com.briririo.business.liveview.listener;

import com.briririo.business.liveview.TimeLineEventParser;

import java.util.List;

public interface QueryTimeLineEventListener {

  void data(List<TimeLineEventParser.TimeLinePositionInfo> timeLinePositionInfoList, long version);

  void timeOut();

  void fail(int errId);

  void existSd(boolean isExist);

}
