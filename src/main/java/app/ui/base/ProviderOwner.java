package app.ui.base;

public interface ProviderOwner {

    ServiceRegistrant getServiceRegistrant();
}
