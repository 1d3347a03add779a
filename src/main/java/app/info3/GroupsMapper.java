/*
 * Parses the group list for fetchGroups and refreshes the shared cache: after a null check it
 * stores VipRequester.parseGroups' result in cachedGroups and returns that same list.
 */
package app.info3;

import java.util.List;

import trade.cleanup.matrices.ixdezo.api.VipGoodsGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.StringDecoder;

public final class GroupsMapper extends Lambda<List<? extends VipGoodsGroup>> implements Function1<Object, List<? extends VipGoodsGroup>> {
    public static final GroupsMapper INSTANCE = new GroupsMapper();

    public GroupsMapper() {
        super(1);
    }

    @Override
    public final List<VipGoodsGroup> invoke(Object p1) {
        Intrinsics.checkNotNullParameter(p1, StringDecoder.decode("Chg="));
        // The cache is replaced even by an empty result, and fetchGroups skips the network only
        // when cachedGroups is non-empty, so a reply with no matching groups makes the next call
        // request again.
        VipRequester.access$setCachedGroups(VipRequester.access$parseGroups(VipRequester.INSTANCE, p1));
        return VipRequester.access$getCachedGroups();
    }
}
