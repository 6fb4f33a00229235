// Stand-in for the Audience Network SDK (not served here): what every ad is, as listeners receive it.
package com.facebook.ads;

public interface Ad {
}
