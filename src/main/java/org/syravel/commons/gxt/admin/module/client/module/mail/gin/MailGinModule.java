/*
 * Gin configuration for the mail template admin module. It binds MailController as an eager
 * singleton and adds MailModule to the set of application modules. It also provides one shared
 * list of system events. That list is returned empty at once and only gets its entries later, when
 * the asynchronous REST call for the events succeeds.
 */
package org.syravel.commons.gxt.admin.module.client.module.mail.gin;

import com.google.gwt.inject.client.multibindings.GinMultibinder;
import com.google.inject.Provides;
import com.google.inject.Singleton;

import java.util.List;

import javax.annotation.Nonnull;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.app.client.service.MailTemplateRestService;
import org.syravel.commons.gwt.app.shared.model.user.SystemEventModel;
import org.syravel.commons.gwt.client.app.IAppModule;
import org.syravel.commons.gwt.client.gin.InstallableGinModule;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.widget.DynamicList;
import org.syravel.commons.gxt.admin.module.client.module.mail.mvc.MailController;
import org.syravel.commons.gxt.admin.module.client.module.mail.mvc.MailModule;

public class MailGinModule extends InstallableGinModule {

    /**
     * Returned by getId as the identity of this installable module.
     */
    private final String ID = "org.syravel.commons.gxt.admin.module.client.module.mail.gin.MailGinModule";

    protected String getId() {
        return ID;
    }

    protected void configure() {
        bind(MailController.class).asEagerSingleton();

        // Contributes MailModule to the IAppModule set binding, so it is collected together with
        // modules that other Gin modules register.
        GinMultibinder<IAppModule> multibinder = GinMultibinder.newSetBinder(binder(), IAppModule.class);
        multibinder.addBinding().to(MailModule.class).asEagerSingleton();
    }
    
    @Provides
    @Singleton
    DynamicList<SystemEventModel> provideEventStore(MailTemplateRestService srv, final @Nonnull Bus bus) {
        final DynamicList<SystemEventModel> store = new DynamicList<SystemEventModel>(bus);

        AbstractMethodCallback<List<SystemEventModel>> cb = new AbstractMethodCallback<List<SystemEventModel>>(bus) {
            @Override
            public void onSuccess(Method method, List<SystemEventModel> response) {
                // A null response leaves the store unchanged rather than clearing it.
                if(response != null) {
                    store.update(response);
                }
            }
        };
        // Sends the request without waiting for it. Callers get the store immediately and see its
        // contents change once update runs in the callback.
        REST.withCallback(cb).call(srv).getEvents();
        
        return store;

    }

}
