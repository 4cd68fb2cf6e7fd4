/*
 * Empty class with no fields, so an instance carries nothing beyond its type.
 */
package com.elvavan.drawing.entity;

public class ChangeThemeEvent {

}
