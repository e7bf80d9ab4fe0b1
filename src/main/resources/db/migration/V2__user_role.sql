-- Roles held by users (010 UserRole, read through RoleUserDao's named queries).
-- userid is a user's id as text (users.id, or the anonymous user's id, which has no row);
-- roleid is the access-control stand-in's "model id/role id".
CREATE TABLE userrole (
	id bigserial PRIMARY KEY,
	userid varchar(255) NOT NULL,
	roleid varchar(255) NOT NULL
);
CREATE INDEX userrole_userid_idx ON userrole (userid);
