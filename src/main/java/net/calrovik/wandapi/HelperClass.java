package net.calrovik.wandapi;

/**
 * Handed out by WandMaker.getHelper(); it has no members yet.
 */
public class HelperClass {

}
