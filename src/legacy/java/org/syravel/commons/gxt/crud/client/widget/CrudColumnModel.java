/*
 * Grid column model that starts from an empty column list and fills it through configureColumns,
 * which by default adds an id column 40 wide and a name column 200 wide; subclasses can override
 * it to add more columns to the inherited configs list.
 */
package org.syravel.commons.gxt.crud.client.widget;

import com.google.common.collect.Lists;
import com.sencha.gxt.widget.core.client.grid.ColumnConfig;
import com.sencha.gxt.widget.core.client.grid.ColumnModel;

import org.syravel.commons.gwt.client.model.DomainProperties;
import org.syravel.commons.gwt.shared.model.IDomainNewModel;
import org.syravel.commons.gxt.crud.client.resource.CrudRs;

public class CrudColumnModel<M extends IDomainNewModel<?>, P extends DomainProperties<?, M>> extends ColumnModel<M> {

	public CrudColumnModel(final P modelProperties) {
		super(Lists.<ColumnConfig<M, ?>> newArrayList());
		configureColumns(modelProperties);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected void configureColumns(final P modelProperties) {
		configs.add(new ColumnConfig(modelProperties.id(), 40, CrudRs.TXT.id()));
		configs.add(new ColumnConfig<M, String>(modelProperties.name(), 200, CrudRs.TXT.name()));
	}
}
