package org.syravel.commons.base.manager.api;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.syravel.commons.base.manager.api.obj.IMailTemplate;

/**
 * Stores and looks up mail templates by id or name.
 */
public interface IMailTemplateManager {

	/**
	 * Saving of MailTemplate.
	 * @param pTemplate Mail template to save.
	 * @return Saved mail template.
	 */
	@Nonnull
	IMailTemplate saveTemplate( @Nonnull IMailTemplate pTemplate );

	/**
	 * Get mail template by id.
	 * @param pId Id of mail template
	 * @return Mail template that holds such ID
	 */
	@Nullable
	IMailTemplate getMailTemplate( @Nonnull Long pId );

	/**
	 * Remove mail template by Id
	 * @param pId Mail template Id to remove.
	 */
	void removeMailTemplate( @Nonnull Long pId );

	/**
	 * Get mail template by name
	 * @param pName name to search
	 * @return mail template with the name specified
	 */
	@Nullable
	IMailTemplate getMailTemplate( @Nonnull String pName );

	/**
	 * Get all mail templates, defined in the system.
	 * @return List of mail templates
	 */
	@Nonnull
	List<IMailTemplate> getMailTemplates();
}
