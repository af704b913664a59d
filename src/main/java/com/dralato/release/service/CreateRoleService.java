/*
 * Callback for a new role; the tests expect onSuccess once createRole has submitted it.
 */
package com.dralato.release.service;

public interface CreateRoleService {

	interface CreateRoleListener {
		void onSuccess();
	}
}
