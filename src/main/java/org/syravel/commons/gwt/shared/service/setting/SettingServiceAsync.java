package org.syravel.commons.gwt.shared.service.setting;

import com.google.gwt.user.client.rpc.AsyncCallback;

import org.syravel.commons.gwt.shared.model.setting.SettingModel;
import org.syravel.commons.gwt.shared.service.IDomainServiceAsync;

/**
 * Asynchronous GWT interface for settings; results reach the caller only through the callback,
 * never as a return value.
 */
public interface SettingServiceAsync extends IDomainServiceAsync<SettingModel> {
    /**
     * Сервис получения строкового значения параметра
     * @param key  ключ параметра
     * @param def значение по умолчанию
     * @param callback получает значение параметра
     */
    void getValue(String key, String def, AsyncCallback<String> callback);
}
