// Stand-in for RoboBilling's User (billing service, not rebuilt): the id of this install.
package com.cperryinc.robobilling;

public class User {

	private final String userId;

	User(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
