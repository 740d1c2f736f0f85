// Stand-in for Google Play services maps: the cap at a polyline end.
package com.google.android.gms.maps.model;

public class Cap {
}
