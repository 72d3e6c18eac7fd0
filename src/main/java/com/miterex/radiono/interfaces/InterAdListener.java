/*
 * Methods.showInter calls onClick after every click, ad or not.
 */
package com.miterex.radiono.interfaces;

public interface InterAdListener {
    void onClick(int position, String type);
}
