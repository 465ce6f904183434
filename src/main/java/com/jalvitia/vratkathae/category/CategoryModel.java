/*
 * Plain data row for one entry, holding its numeric id, name and description text.
 */
package com.jalvitia.vratkathae.category;

public class CategoryModel {
    public int id;
    public String name;
    public String description;
}
