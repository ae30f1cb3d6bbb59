/*
 * Copies the connection fields of an endpoint device, and of its master device when one is given,
 * out of DeviceModel instances into one plain object. DeviceCommandHelper hands this object to
 * each commander it builds. Values are read once in the constructor, so later changes to the
 * models are not seen here unless a setter is called. The security code follows the master device
 * when one is given, and otherwise the endpoint.
 */
package com.briririo.p2p.setting;

import com.briririo.smarthome.data.DeviceModel;

public class CommandWrapBean {


    /**
     * These endpoint fields are filled at construction from the first constructor argument.
     */
    private String endpointDevicePid;
    private String endpointDeviceId;
    private String endpointDevicePw;
    private String endpointDeviceMac;
    private String endpointDeviceModelCode;
    private String endpointDeviceVersion;

    /**
     * The master fields stay null when no master model is passed in.
     */
    private String masterDevicePid;
    private String masterDeviceId;
    private String masterDevicePw;
    private String masterDeviceMac;
    private String masterDeviceModelCode;
    private String masterDeviceVersion;

    /**
     * Owner tiny uid of the master device when one is present, otherwise of the endpoint.
     */
    private String securityCode;

    /**
     * endpointDeviceModel must not be null, because its getters are called without a check.
     * DeviceCommandHelper returns null before reaching here in that case.
     */
    public CommandWrapBean(DeviceModel endpointDeviceModel,DeviceModel masterDeviceModel){
        this.endpointDevicePid = endpointDeviceModel.getPid();
        this.endpointDeviceId = endpointDeviceModel.getDeviceId();
        this.endpointDevicePw = endpointDeviceModel.getDevicePassword();
        this.endpointDeviceMac = endpointDeviceModel.getMac();
        this.endpointDeviceModelCode = endpointDeviceModel.getModelCode();
        this.endpointDeviceVersion = endpointDeviceModel.getDeviceVersion();
        // Set from the endpoint first so that a value exists when no master is given; the master
        // block below may overwrite it.
        this.securityCode = endpointDeviceModel.getOwnerTinyuid();

        // With a master model, all six master fields are copied. Without one, they remain null and
        // only the endpoint values are filled.
        if(masterDeviceModel!=null){
            this.masterDevicePid = masterDeviceModel.getPid();
            this.masterDeviceId = masterDeviceModel.getDeviceId();
            this.masterDevicePw = masterDeviceModel.getDevicePassword();
            this.masterDeviceMac = masterDeviceModel.getMac();
            this.masterDeviceModelCode = masterDeviceModel.getModelCode();
            this.masterDeviceVersion = masterDeviceModel.getDeviceVersion();
            // Overwrites the endpoint's owner uid set above, so the master owner wins. For
            // example, endpoint owner A with master owner B yields B.
            this.securityCode = masterDeviceModel.getOwnerTinyuid();
        }
    }



    public String getEndpointDevicePid() {
        return endpointDevicePid;
    }

    public void setEndpointDevicePid(String endpointDevicePid) {
        this.endpointDevicePid = endpointDevicePid;
    }

    public String getEndpointDeviceId() {
        return endpointDeviceId;
    }

    public void setEndpointDeviceId(String endpointDeviceId) {
        this.endpointDeviceId = endpointDeviceId;
    }

    public String getEndpointDevicePw() {
        return endpointDevicePw;
    }

    public void setEndpointDevicePw(String endpointDevicePw) {
        this.endpointDevicePw = endpointDevicePw;
    }

    public String getEndpointDeviceMac() {
        return endpointDeviceMac;
    }

    public void setEndpointDeviceMac(String endpointDeviceMac) {
        this.endpointDeviceMac = endpointDeviceMac;
    }

    public String getEndpointDeviceVersion() {
        return endpointDeviceVersion;
    }

    public void setEndpointDeviceVersion(String endpointDeviceVersion) {
        this.endpointDeviceVersion = endpointDeviceVersion;
    }

    public String getMasterDevicePid() {
        return masterDevicePid;
    }

    public void setMasterDevicePid(String masterDevicePid) {
        this.masterDevicePid = masterDevicePid;
    }

    public String getMasterDeviceId() {
        return masterDeviceId;
    }

    public void setMasterDeviceId(String masterDeviceId) {
        this.masterDeviceId = masterDeviceId;
    }

    public String getMasterDevicePw() {
        return masterDevicePw;
    }

    public void setMasterDevicePw(String masterDevicePw) {
        this.masterDevicePw = masterDevicePw;
    }

    public String getMasterDeviceMac() {
        return masterDeviceMac;
    }

    public void setMasterDeviceMac(String masterDeviceMac) {
        this.masterDeviceMac = masterDeviceMac;
    }

    public String getEndpointDeviceModelCode() {
        return endpointDeviceModelCode;
    }

    public void setEndpointDeviceModelCode(String endpointDeviceModelCode) {
        this.endpointDeviceModelCode = endpointDeviceModelCode;
    }

    public String getMasterDeviceModelCode() {
        return masterDeviceModelCode;
    }

    public void setMasterDeviceModelCode(String masterDeviceModelCode) {
        this.masterDeviceModelCode = masterDeviceModelCode;
    }

    public String getMasterDeviceVersion() {
        return masterDeviceVersion;
    }

    public void setMasterDeviceVersion(String masterDeviceVersion) {
        this.masterDeviceVersion = masterDeviceVersion;
    }

    /**
     * Returns the master owner uid if a master was given at construction, otherwise the endpoint
     * owner uid, unless a setter has changed it since.
     */
    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
