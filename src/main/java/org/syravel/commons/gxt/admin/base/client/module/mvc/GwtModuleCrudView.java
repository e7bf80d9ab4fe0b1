/*
 * Narrows the generic CRUD view so it can only be built for a GwtModuleCrudController, which
 * tracks module activation and profile state. All behavior comes from GwtCrudView.
 */
package org.syravel.commons.gxt.admin.base.client.module.mvc;

import com.google.gwt.editor.client.SimpleBeanEditorDriver;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.gwt.client.mvc.event.Bus;
import org.syravel.commons.gwt.crud.client.mvc.GwtCrudConfig;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.mvc.GwtCrudView;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudEditPanel;
import org.syravel.commons.gxt.crud.client.widget.GwtCrudListPanel;

public abstract class GwtModuleCrudView<M extends IDomainNewModel<?>, D extends SimpleBeanEditorDriver<M, ? extends GwtCrudEditPanel<?, M, D>>> extends GwtCrudView<M, D> {

	/**
	 * The edit panel may be null, as marked; the controller, config, list panel and bus are
	 * required.
	 */
	public GwtModuleCrudView(@Nonnull GwtModuleCrudController<M, ?, D> controller, @Nonnull GwtCrudConfig<M> config, @Nonnull GwtCrudListPanel<M> listPanel, @Nullable GwtCrudEditPanel<?, M, D> editPanel, @Nonnull Bus bus) {
		super(controller, config, listPanel, editPanel, bus);
	}

}
