// Stand-in for Origins' OriginComponent: a player's origin on each layer.
package io.github.apace100.origins.component;

import io.github.apace100.origins.origin.Origin;
import io.github.apace100.origins.origin.OriginLayer;

public interface OriginComponent {
    Origin getOrigin(OriginLayer layer);

    void setOrigin(OriginLayer layer, Origin origin);

    void sync();
}
