/*
 * Builds an AWS credentials provider that always returns one fixed session-credentials object,
 * which echoes the given access key, secret key and session token. Any of these may be null.
 */
package com.briririo.logsystem.aws

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.AWSSessionCredentials

fun getAWSCredentialsProvider(
    ak: String? = null,
    sk: String? = null,
    st: String? = null
): AWSCredentialsProvider {
    return object : AWSCredentialsProvider {
        /**
         * The credentials object is created once per provider, so every getCredentials call
         * returns the same instance.
         */
        private val mAWSSessionCredentials = object : AWSSessionCredentials {
            override fun getAWSAccessKeyId(): String? {
                return ak
            }

            override fun getAWSSecretKey(): String? {
                return sk
            }

            override fun getSessionToken(): String? {
                return st
            }
        }

        override fun getCredentials(): AWSCredentials {
            return mAWSSessionCredentials
        }

        /**
         * There is nothing to reload, because the values are captured when the provider is built.
         */
        override fun refresh() {
        }
    }
}
