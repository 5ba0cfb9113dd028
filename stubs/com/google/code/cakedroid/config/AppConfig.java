// Replaces the cakedroid library's AppConfig.
package com.google.code.cakedroid.config;

public class AppConfig {

	public static String appDefaultVersion = "1.0";

	// The update server; stubs/version.properties is a sample answer.
	public static String updateUrl = "http://localhost:8000/version.properties";
}
