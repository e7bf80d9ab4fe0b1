/*
 * DTO for a system event; all of its state comes from DictionaryEntityDto.
 */
package org.syravel.commons.base.manager.impl.dto.ref;

import org.syravel.commons.base.manager.api.obj.ISystemEvent;

public class SystemEventDto extends DictionaryEntityDto implements ISystemEvent {
	// Nothing
}
