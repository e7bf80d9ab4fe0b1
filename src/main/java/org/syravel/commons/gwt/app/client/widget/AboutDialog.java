/*
 * Builds a modal about dialog that lists each module's version and build details in a grid. The
 * constructor sets up the window, creates a store keyed by module name, sends an asynchronous
 * request through the about service, and then adds a grid bound to that store. When the reply
 * arrives, the callback replaces the store contents and the grid shows the rows. A helper builds
 * the five read-only columns.
 */
package org.syravel.commons.gwt.app.client.widget;

import com.google.gwt.resources.client.ImageResource;
import com.google.inject.Inject;
import com.sencha.gxt.core.client.ValueProvider;
import com.sencha.gxt.data.shared.ListStore;
import com.sencha.gxt.data.shared.ModelKeyProvider;
import com.sencha.gxt.widget.core.client.Component;
import com.sencha.gxt.widget.core.client.Dialog;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;
import com.sencha.gxt.widget.core.client.grid.Grid;

import java.util.ArrayList;
import java.util.List;

import org.fusesource.restygwt.client.Method;
import org.fusesource.restygwt.client.REST;
import org.syravel.commons.gwt.app.client.resource.AppRs;
import org.syravel.commons.gwt.client.mvc.AbstractMethodCallback;
import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.client.service.AboutRestService;
import org.syravel.commons.gwt.shared.model.about.AboutModel;

/**
 * About dialog
 *
 */
public class AboutDialog extends Dialog {

    /**
     * The grid and the asynchronous callback both use this store. It stays empty until the reply
     * arrives.
     */
    private final ListStore<AboutModel> store;

    /**
     * Default constructor
     *
     */
    @Inject
    public AboutDialog(AboutRestService aboutService, Bus bus) {
        // Passes a null logo and null content to the full constructor.
        this(null, null, aboutService, bus);
    }

    /**
     * Default constructor
     *
     * @param logo
     * @param content
     *
     */
    public AboutDialog(ImageResource logo, Component content, AboutRestService aboutService, Bus bus) {
        setHeadingHtml(AppRs.MSG.aboutDialog());
        setModal(true);
        setResizable(true);
        setPixelSize(700, 350);
        setOnEsc(true);
        // the OK button closes the dialog
        setHideOnButtonClick(true);

        // The store identifies items by this key, so each model is expected to have a distinct
        // module name.
        store = new ListStore<AboutModel>(new ModelKeyProvider<AboutModel>() {

            @Override
            public String getKey(AboutModel item) {
                return item.getModuleName();
            }

        });
        // Loading starts at construction time, not when the dialog is shown, so every new dialog
        // sends a fresh request (GET /rest/about/all).
        REST.withCallback(new AbstractMethodCallback<List<AboutModel>>(bus) {

            @Override
            public void onSuccess(Method method, List<AboutModel> result) {
                // Drops any earlier rows and loads the whole result, so the grid shows exactly the
                // latest reply.
                store.replaceAll(result);
            }
        }).call(aboutService).getAll();

        // The request was sent before this grid existed. Because the callback runs later, rows
        // reach the grid through its store.
        Grid<AboutModel> versionGrid = new Grid<AboutModel>(store, createAboutColumnModel());
        add(versionGrid);
    }

    private ColumnModel<AboutModel> createAboutColumnModel() {
        List<ColumnConfig<AboutModel, ?>> configs = new ArrayList<ColumnConfig<AboutModel, ?>>();

        // The column widths are 100 + 120 + 80 + 100 + 300 = 700 pixels, which matches the
        // dialog's 700-pixel width.
        configs.add(new ColumnConfig<AboutModel, String>(new AboutValueProvider(AppRs.MSG.module()) {

            @Override
            public String getValue(AboutModel object) {
                return object.getModuleName();
            }
        }, 100, AppRs.MSG.module()));

        configs.add(new ColumnConfig<AboutModel, String>(new AboutValueProvider(AppRs.MSG.version()) {

            @Override
            public String getValue(AboutModel object) {
                return object.getModuleVersion();
            }
        }, 120, AppRs.MSG.version()));

        configs.add(new ColumnConfig<AboutModel, String>(new AboutValueProvider(AppRs.MSG.buildNumber()) {

            @Override
            public String getValue(AboutModel object) {
                return object.getBuildNum();
            }
        }, 80, AppRs.MSG.buildNumber()));

        configs.add(new ColumnConfig<AboutModel, String>(new AboutValueProvider(AppRs.MSG.buildAt()) {

            @Override
            public String getValue(AboutModel object) {
                return object.getBuildDate();
            }
        }, 100, AppRs.MSG.buildAt()));

        configs.add(new ColumnConfig<AboutModel, String>(new AboutValueProvider(AppRs.MSG.buildOn()) {

            @Override
            public String getValue(AboutModel object) {
                return object.getBuildServer();
            }
        }, 300, AppRs.MSG.buildOn()));

        return new ColumnModel<AboutModel>(configs);
    }

    /**
     * Each anonymous subclass supplies only getValue. The path is the same localized text used as
     * the column header.
     */
    abstract class AboutValueProvider implements ValueProvider<AboutModel, String> {

        private final String path;

        public AboutValueProvider(String path) {
            this.path = path;
        }

        @Override
        public void setValue(AboutModel object, String value) {
            // The columns are display only, so any attempt to write a value through this provider
            // throws.
            throw new IllegalStateException();
        }

        @Override
        public String getPath() {
            return path;
        }

    }

}
