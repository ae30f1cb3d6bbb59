/*
 * Builds the TransferUtility that uploads go through from three credential strings and a region
 * name, returning null before any client is made when the SDK knows no such region.
 */
package com.briririo.logsystem.aws

import android.content.Context
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client

/**
 * S3 uploads of the log files with the temporary keys the cloud hands out (s3PutAuth).
 */
object BriririoAWSUtil {

    /**
     * A TransferUtility on an S3 client signed with the temporary keys, in region rgn; null when
     * the region is unknown.
     */
    @JvmStatic
    fun getTransferUtility(
        context: Context,
        ak: String?,
        sk: String?,
        st: String?,
        rgn: String?
    ): TransferUtility? {
        val region = Region.getRegion(rgn) ?: return null
        val s3Client = AmazonS3Client(getAWSCredentialsProvider(ak, sk, st), region)
        // The application context keeps the utility from holding on to an activity.
        return TransferUtility.builder()
            .context(context.applicationContext)
            .s3Client(s3Client)
            .build()
    }
}
