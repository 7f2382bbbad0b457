/*
 * Declares an empty listener-named class with no fields or event handlers.
 */
package me.ElriRel.Sharp.listener;

public class JoinListener  {

}
