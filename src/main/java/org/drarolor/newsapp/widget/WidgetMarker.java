/*
 * Declares an empty public class in the widget package with no members.
 */
package org.drarolor.newsapp.widget;

public class WidgetMarker {	

}
