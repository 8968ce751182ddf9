package relation;

/** Posted after liking a user from the profile: the relation lists are stale. */
public class UserRelationEvent {
}
