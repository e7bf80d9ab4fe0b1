/*
 * Maps the user service onto RestyGWT REST calls under /rest/UserService. It has the same shape as
 * the extended user interface but is typed with UserModel. Results arrive through the callback
 * passed to REST.withCallback.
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
import org.syravel.commons.gwt.app.shared.model.user.UserModel;
import org.syravel.commons.gwt.app.shared.model.user.UserProfileModel;
import org.syravel.commons.gwt.app.shared.service.user.UserService;
import org.syravel.commons.gwt.shared.loader.PageCrudRestLoadConfigBean;
import org.syravel.commons.gwt.shared.loader.PageLoadResultBean;
import org.syravel.commons.gwt.shared.model.ref.BusinessTypeModel;

public interface UserRestService extends UserService, DirectRestService {

    /**
     * The entities to delete go as a list in the DELETE request body.
     */
    @DELETE
    @Path("/rest/UserService/d")
    public void remove(List<UserModel> entities);

    @Override
    @PUT
    @Path("/rest/UserService/c")
    UserModel create(UserModel user);

    @Override
    @POST
    @Path("/rest/UserService/u")
    void update(UserModel user);

    /**
     * The load config is sent as the POST body, and a page of users comes back.
     */
    @Override
    @POST
    @Path("/rest/UserService/r")
    PageLoadResultBean<UserModel> getAll(PageCrudRestLoadConfigBean<UserModel> loadConfig);

    /**
     * This overload shares its path with the next one and sends only the new password as the body.
     * The other adds an oldPassword header, which is the only difference between the two requests.
     */
    @POST
    @Path("/rest/UserService/changePassword")
    void changePassword(String password);

    /**
     * The old password travels in the header oldPassword, out of the URL; the new one in the body.
     */
    @POST
    @Path("/rest/UserService/changePassword")
    void changePassword(@HeaderParam("oldPassword") String oldPassword, String password);

    /**
     * Unlike in the extended interface, getCurrentUser here is not marked as overriding the shared
     * service method.
     */
    @GET
    @Path("/rest/UserService/getCurrentUser")
    UserModel getCurrentUser();

    @GET
    @Path("/rest/UserService/getCurrentUserProfile")
    UserProfileModel getCurrentUserProfile();

    @GET
    @Path("/rest/UserService/getProfileTypes")
    List<BusinessTypeModel> getProfileTypes();

    @DELETE
    @Path("/rest/UserService/removeUser")
    void removeUser();

    @POST
    @Path("/rest/UserService/updateProfile")
    UserProfileModel updateProfile(UserProfileModel userProfile);

}
