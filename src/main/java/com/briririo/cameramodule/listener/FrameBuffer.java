package com.briririo.cameramodule.listener;

/**
 * Source of the video frames a Monitor decodes.
 */
public interface FrameBuffer {
}
