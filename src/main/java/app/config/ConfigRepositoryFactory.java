/*
 * Provider that creates a new AppConfigProviderImpl around the ConfigService taken from its
 * provider on each get call, returned as Object.
 */
package app.config;

import app.config.network.ConfigService;

import javax.inject.Provider;

public final class ConfigRepositoryFactory
        implements Provider {

    public final Provider<ConfigService> serviceProvider;

    @Override public Object get() {
        ConfigService service = this.serviceProvider.get();
        return new AppConfigProviderImpl(service);
    }

    public ConfigRepositoryFactory(
            Provider<ConfigService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }
}
