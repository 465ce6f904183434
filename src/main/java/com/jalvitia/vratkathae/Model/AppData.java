package com.jalvitia.vratkathae.Model;

/**
 * One element of AppResponse's "bannerads" list.
 */
public class AppData {
}
