/*
 * Serializable pair of a social network and an OAuth id, identifying one login. Equality and
 * hashing use exactly these two fields, so instances work as set members or map keys when both
 * fields match.
 */
package org.syravel.commons.gwt.app.shared.model.user;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;

import java.io.Serializable;

import org.syravel.commons.gwt.oauth2.shared.model.SocialNetwork;

public class SocialNetworkLoginModel implements Serializable {

    private static final long serialVersionUID = -6592110833419750672L;

    private String oauthId;

    private SocialNetwork userNetwork;

    public SocialNetworkLoginModel(SocialNetwork network, String oauthId) {
        this.userNetwork = network;
        this.oauthId = oauthId;
    }

    /**
     * Leaves both fields null until the setters are called.
     */
    public SocialNetworkLoginModel() {
        // nothing
    }

    public String getOauthId() {
        return oauthId;
    }

    public void setOauthId(String oauthId) {
        this.oauthId = oauthId;
    }

    public SocialNetwork getUserNetwork() {
        return userNetwork;
    }

    public void setUserNetwork(SocialNetwork userNetwork) {
        this.userNetwork = userNetwork;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("oauthId", oauthId).add("userNetwork", userNetwork).toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps equal objects at equal hash
        // codes; null fields are allowed.
        return Objects.hashCode(getOauthId(), getUserNetwork());
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof SocialNetworkLoginModel) {
            SocialNetworkLoginModel that = (SocialNetworkLoginModel) object;
            // Objects.equal treats two nulls as equal, so two logins built with the no-argument
            // constructor are equal. The instanceof test also accepts subclasses.
            return Objects.equal(this.getOauthId(), that.getOauthId()) && Objects.equal(this.getUserNetwork(), that.getUserNetwork());
        }
        return false;
    }

}
