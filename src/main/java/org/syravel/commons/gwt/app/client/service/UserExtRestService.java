/*
 * Maps the extended user service onto RestyGWT REST calls under /rest/UserExtService. It has c, r,
 * u and d paths for create, paged read, update and delete, plus calls for the current user, the
 * profile, the profile types, changing the password and removeUser. Results arrive through the
 * callback supplied with REST.withCallback.
 */
package org.syravel.commons.gwt.app.client.service;

import java.util.List;

import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;

import org.fusesource.restygwt.client.DirectRestService;
import org.syravel.commons.gwt.app.shared.model.user.UserExtModel;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.app.shared.service.user.UserExtService;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.syravel.commons.gwt.shared.model.ref.BusinessTypeModel;

public interface UserExtRestService extends UserExtService, DirectRestService {

    @DELETE
    @Path("/rest/UserExtService/d")
    public void remove(List<UserExtModel> rec);

    @Override
    @PUT
    @Path("/rest/UserExtService/c")
    UserExtModel create(UserExtModel rec);

    @Override
    @POST
    @Path("/rest/UserExtService/u")
    void update(UserExtModel rec);

    @Override
    @POST
    @Path("/rest/UserExtService/r")
    PageLoadResultBean<UserExtModel> getAll(PageCrudRestLoadConfigBean<UserExtModel> loadConfig);

    /**
     * Both changePassword overloads post to the same path. This one sends only the new password as
     * the body, so the two requests differ only in whether the oldPassword header is present.
     */
    @POST
    @Path("/rest/UserExtService/changePassword")
    void changePassword(String password);

    /**
     * The old password travels in the header oldPassword, out of the URL; the new password stays
     * in the body.
     */
    @POST
    @Path("/rest/UserExtService/changePassword")
    void changePassword(@HeaderParam("oldPassword") String oldPassword, String password);

    /**
     * getCurrentUser overrides the shared service method, while getCurrentUserProfile and the
     * calls after it exist only on this REST interface.
     */
    @Override
    @GET
    @Path("/rest/UserExtService/getCurrentUser")
    UserExtModel getCurrentUser();

    @GET
    @Path("/rest/UserExtService/getCurrentUserProfile")
    UserProfileModel getCurrentUserProfile();

    @GET
    @Path("/rest/UserExtService/getProfileTypes")
    List<BusinessTypeModel> getProfileTypes();

    /**
     * No user id is sent; the request carries no body or parameter.
     */
    @DELETE
    @Path("/rest/UserExtService/removeUser")
    void removeUser();

    @POST
    @Path("/rest/UserExtService/updateProfile")
    UserProfileModel updateProfile(UserProfileModel userProfile);

}
