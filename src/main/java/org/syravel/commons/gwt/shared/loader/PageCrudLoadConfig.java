/*
 * Position-item load configuration extended with an int amount and an int offset for paging.
 */
package org.syravel.commons.gwt.shared.loader;

public interface PageCrudLoadConfig<M> extends CrudLoadConfig<M> {

	void setAmount(int amount);

	int getAmount();

	void setOffset(int offset);

	int getOffset();

}
