// Stand-in for the TUTK P2P SDK's St_AVServStartInConfig (not served): the fields the app reads or fills.
package com.tutk.IOTC;

public class St_AVServStartInConfig {
    public int iotc_session_id;
    public int iotc_channel_id;
    public int timeout_sec;
    public int server_type;
    public int resend;
    public int security_mode;
    public AvPasswordAuthFn password_auth;
    public AvTokenAuthFn token_auth;
    public AvTokenRequestFn token_request;
    public AvTokenDeleteFn token_delete;
    public AvIdentityArrayRequestFn identity_array_request;
    public AvAbilityRequestFn ability_request;
    public AvChangePasswordRequestFn change_password_request;
}
