package com.jalretix.service;

public class ServiceFactory {

	private static DatabaseService DATABASE_SERVICE;

	/**
	 * Made on the first call, so Global's application context must already be set by then. Every
	 * later call returns that same service.
	 *
	 * @return the database service
	 */
	public static DatabaseService getDatabaseService() {
		if (DATABASE_SERVICE == null) {
			DATABASE_SERVICE = new DatabaseService();
		}
		return DATABASE_SERVICE;
	}
}
