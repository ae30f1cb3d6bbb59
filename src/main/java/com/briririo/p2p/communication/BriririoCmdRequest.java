/*
 * Builds runtime proxies for command interfaces so that calling an interface method yields a
 * BriririoCall. The Builder supplies the shared BaseP2pWrapper. Each proxied call goes through
 * loadMethod to a new BriririoFrameworkMethod, whose invoke packs the arguments.
 */
package com.briririo.p2p.communication;

import com.briririo.p2p.tutk.BaseP2pWrapper;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BriririoCmdRequest {

    private BaseP2pWrapper baseP2pWrapper;

    private BriririoCmdRequest(BaseP2pWrapper baseP2pWrapper) {
        this.baseP2pWrapper = baseP2pWrapper;
    }

    /**
     * Only a plain interface that extends no other interface is accepted, and anything else throws
     * IllegalArgumentException. No method objects are cached, so every call rebuilds its
     * BriririoFrameworkMethod.
     */
    public <T> T createRequest(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) ->
                        loadMethod(method, baseP2pWrapper).invoke(args));
    }

    private static BriririoMethod<?> loadMethod(Method method, BaseP2pWrapper baseP2pWrapper) {
        return BriririoFrameworkMethod.create(method, baseP2pWrapper);
    }

    /**
     * If setBaseP2pWrapper is never called, build passes a null wrapper on unchanged.
     */
    public static class Builder {
        private BaseP2pWrapper baseP2pWrapper;

        public Builder() {

        }

        public BriririoCmdRequest build() {
            return new BriririoCmdRequest(baseP2pWrapper);
        }

        public Builder setBaseP2pWrapper(BaseP2pWrapper baseP2pWrapper) {
            this.baseP2pWrapper = baseP2pWrapper;
            return this;
        }

    }
}
