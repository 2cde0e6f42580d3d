/*
 * Stand-in backend (stands in for the app's server; see StubBackend): its state and every endpoint of
 * the app's main API host, computed from that state and from stubs/backend/books.json.
 * Callers hold the lock (synchronized on this object). A missing or wrong field answers BAD_PARAM with no data,
 * which the app's callers treat as a failure (data == null), like every other non-zero code here.
 */
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import static stubs.backend.Json.obj;

final class Api {
    // Codes. 108 (book removed) and 201 (check-in date invalid) are the ones the app tells apart;
    // any other non-zero code with no data is a plain failure for the app.
    static final int OK = 0, BOOK_REMOVED = 108, CHECK_IN_INVALID = 201, TASK_NOT_CLAIMABLE = 202, GIFT_TAKEN = 203,
            BALANCE_SHORT = 300, AD_LIMIT = 301, PURCHASE_NOT_ACCEPTED = 302, PURCHASE_USED = 303, POINTS_SHORT = 304,
            BAD_PARAM = 400, NOT_FOUND = 404;
    /** Tests may move the clock (e.g. to the next day). */
    static Clock clock = Clock.systemUTC();
    private static final String P = "/api/yestory/ebook/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    static final class Reply {
        final int code;
        final String msg;
        final Object data;
        Reply(int code, String msg, Object data) { this.code = code; this.msg = msg; this.data = data; }
    }

    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg, null, false, false); this.code = code; }
    }

    static final class Book {
        long id; String name, author, desc, role, created; int genreId, complete, urge; long baseRead, baseFollow;
        boolean removed; List<Long> tagIds = new ArrayList<>(); List<Chapter> chapters = new ArrayList<>();
    }

    static final class Chapter {
        long id, bookId; int no, price; String name, text;
    }

    static final class User {
        long id, createTime, coins, bonus, points, vipStart, vipEnd;
        String uuid, token, nickName, portrait = "", sex = "", platform = "", platformUserId = "", platformEmail = "",
                packageName = "", timeZone = "UTC", taskEmail, campaign, deviceId;
        boolean deleted, newcomerGift;
        final Map<Long, Long> follows = new LinkedHashMap<>();            // bookId -> time followed
        final Map<Long, Map<String, Object>> history = new LinkedHashMap<>(); // bookId -> read record
        final Set<Long> unlocked = new HashSet<>(), adUnlocked = new HashSet<>(), reportedTags = new LinkedHashSet<>();
        final Set<LocalDate> checkIns = new HashSet<>(), doubled = new HashSet<>();
        final Map<String, Integer> counters = new HashMap<>();              // "<what>|<day>" -> count
        final Set<String> claimed = new HashSet<>();                        // "<taskId>|<day or once>"
        final List<Map<String, Object>> coinsIn = new ArrayList<>(), coinsOut = new ArrayList<>(), bonusIn = new ArrayList<>(),
                bonusOut = new ArrayList<>(), pointsIn = new ArrayList<>(), pointsOut = new ArrayList<>(), orders = new ArrayList<>(),
                reminders = new ArrayList<>(), mails = new ArrayList<>();
        final Map<String, Object> extra = new LinkedHashMap<>();
    }

    private final String host;
    private final Map<String, Object> data;
    private final Map<Long, Book> books = new LinkedHashMap<>();
    private final Map<Long, Chapter> chapters = new HashMap<>();
    private final Map<Long, String> genres = new LinkedHashMap<>();
    private final Map<Long, Map<String, Object>> tags = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> skus = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final List<User> users = new ArrayList<>();
    private final Map<String, String> purchases = new HashMap<>();       // purchaseToken -> productId (registered)
    private final Map<String, Map<String, Object>> usedTokens = new HashMap<>(); // purchaseToken -> order
    private final Set<String> devices = new HashSet<>();
    private final Map<String, Map<String, Object>> afData = new HashMap<>();
    private final Map<Long, Integer> searchHits = new HashMap<>();
    private long nextId = 1;

    @SuppressWarnings("unchecked")
    Api(Object parsed, String host) {
        this.host = host;
        this.data = (Map<String, Object>) parsed;
        for (Map<String, Object> g : list(data, "genres")) genres.put(num(g.get("genreId")), (String) g.get("genre"));
        for (Map<String, Object> t : list(data, "tags")) {
            tags.put(num(t.get("tagId")), t);
        }
        for (Map<String, Object> s : list(data, "skus")) skus.put((String) s.get("skuId"), s);
        for (Map<String, Object> b : list(data, "books")) {
            Book k = new Book();
            k.id = num(b.get("bookId")); k.name = (String) b.get("bookName"); k.author = (String) b.get("authorName");
            k.desc = (String) b.get("description"); k.role = (String) b.get("roleName"); k.created = (String) b.get("createTime");
            k.genreId = (int) num(b.get("genreId")); k.complete = (int) num(b.get("isComplete"));
            k.baseRead = num(b.get("readNumber")); k.baseFollow = num(b.get("followNumber"));
            k.removed = Boolean.TRUE.equals(b.get("removed"));
            for (Object t : (List<Object>) b.get("tagIds")) k.tagIds.add(num(t));
            int no = 0;
            for (Map<String, Object> c : (List<Map<String, Object>>) b.get("chapters")) {
                Chapter ch = new Chapter();
                ch.no = ++no; ch.bookId = k.id; ch.id = k.id * 100 + no;
                ch.name = "Chapter " + no + ": " + c.get("name"); ch.text = (String) c.get("text"); ch.price = (int) num(c.get("price"));
                k.chapters.add(ch);
                chapters.put(ch.id, ch);
            }
            books.put(k.id, k);
        }
    }

    Map<String, Object> recorded(String token) {
        return user(token).extra;
    }

    void registerPurchase(String productId, String purchaseToken) {
        purchases.put(purchaseToken, productId);
    }

    void setAppUpdate(long latestVersionNum, long minVersionNum) {
        map(data, "appUpdate").put("latestVersionNum", latestVersionNum);
        map(data, "appUpdate").put("minVersionNum", minVersionNum);
    }

    void setRemoteConfig(long moduleId, Object rows) {
        map(data, "remoteConfig").put(String.valueOf(moduleId), rows);
    }

    boolean knowsDevice(String deviceId) {
        return devices.contains(deviceId);
    }

    void setChapterText(long bookId, int no, String text) {
        books.get(bookId).chapters.get(no - 1).text = text;
    }

    // ------------------------------------------------------------------------------------------ dispatch

    Reply call(String path, Map<String, Object> q, String token, String versionNum) {
        try {
            Object d = route(path, q, token, versionNum);
            if (d == NO_ROUTE) return null;
            return new Reply(OK, "success", d);
        } catch (Fail f) {
            return new Reply(f.code, f.getMessage(), null);
        }
    }

    private static final Object NO_ROUTE = new Object();

    private Object route(String path, Map<String, Object> q, String token, String versionNum) {
        // Attribution / analysis calls outside /api/yestory/ebook/
        switch (path) {
            case "/api/ebook/user/analysis/data/push": {
                User u = user(token);
                String type = str(q, "type");
                req(q, "packageName"); req(q, "uuid");
                u.extra.put("tag:" + type, q.get(type));
                return obj("type", type);
            }
            case "/api/ebook/user/analysis/af/push/delete":
                req(q, "packageName");
                return obj("deleted", afData.remove(str(q, "advertisingId")) != null);
            case "/api/ebook/user/analysis/af/push/query": {
                req(q, "packageName"); req(q, "appsflyerId");
                // No install campaign reaches this stand-in, so every device is organic; the record is kept until deleted.
                return afData.computeIfAbsent(str(q, "advertisingId"),
                        k -> obj("mediaSource", "organic", "campaign", "", "data", "{}"));
            }
            default:
        }
        if (!path.startsWith(P)) return NO_ROUTE;
        String p = path.substring(P.length());
        if (p.equals("user/check_device_new")) {
            // A deviceId is new only the first time.
            Object dev = q.get("deviceId");
            boolean isNew = dev == null || devices.add(dev.toString());
            return obj("isNew", isNew ? 1 : 0, "isCache", false);
        }
        if (p.equals("user/anonymous_login")) return anonymousLogin(q);
        User u = user(token);
        switch (p) {
            // ---- user
            case "user/get_user_info": return allInfo(u);
            case "user/user_bind": return bind(u, q);
            case "user/update_user_info": {
                req(q, "os");
                for (Map.Entry<String, Object> e : q.entrySet()) {
                    String v = e.getValue() == null ? "" : e.getValue().toString();
                    switch (e.getKey()) {
                        case "os": case "lang": break;
                        case "nickName": u.nickName = v; break;
                        case "portrait": u.portrait = v; break;
                        case "sex": u.sex = v; break;
                        case "taskEmail": u.taskEmail = v; break;
                        case "timeZone": u.timeZone = v; break;
                        default: u.extra.put(e.getKey(), e.getValue());
                    }
                }
                return allInfo(u);
            }
            case "user/del_user": {
                u.deleted = true;
                byToken.remove(u.token);
                return obj("deleted", true);
            }
            case "userExtend/add":
                u.campaign = q.get("campaign") == null ? null : q.get("campaign").toString();
                return obj("campaign", u.campaign);
            case "user/user_report_tags": {
                List<Long> ids = ids(q, "tagIds", true);
                for (Long id : ids) if (!tags.containsKey(id)) throw new Fail(BAD_PARAM, "unknown tag " + id);
                u.reportedTags.clear();
                u.reportedTags.addAll(ids);
                return obj("tagIds", ids);
            }
            case "tag/tag_collect_list": {
                req(q, "os"); req(q, "packageName");
                List<Object> out = new ArrayList<>();
                for (Map.Entry<Long, Map<String, Object>> t : tags.entrySet()) {
                    out.add(obj("tagId", t.getKey(), "tagName", t.getValue().get("tagName"), "isHot", num(t.getValue().get("isHot")),
                            "selected", u.reportedTags.contains(t.getKey()) ? 1 : 0));
                }
                return out;
            }
            case "appUpdate/getConfig": {
                Map<String, Object> a = map(data, "appUpdate");
                long have = versionNum == null || versionNum.isEmpty() ? Long.MAX_VALUE : parseLong("versionNum", versionNum);
                boolean update = have < num(a.get("latestVersionNum"));
                return obj("content", a.get("content"), "updateTips", update ? 1 : 0,
                        "forceUpdateTips", update && have < num(a.get("minVersionNum")) ? 1 : 0,
                        "jumpType", a.get("jumpType"), "jumpUrl", a.get("jumpUrl"));
            }
            // ---- books / home
            case "classification/getTabs": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> t : list(data, "tabs")) out.add(obj("tab", num(t.get("tab")), "tabName", t.get("tabName")));
                return out;
            }
            case "classification/getClassifications": return columns(u, (int) lng(q, "tab"));
            case "classification/tabClassificationList": {
                int tab = (int) lng(q, "tab");
                lng(q, "pos");
                return page(columns(u, tab), q);
            }
            case "classification/get": {
                long id = lng(q, "classificationId");
                for (Object c : columns(u, (int) (id / 10))) if (num(((Map<?, ?>) c).get("classificationId")) == id) return c;
                throw new Fail(NOT_FOUND, "no classification " + id);
            }
            case "classification/hotSearch": {
                List<Book> hot = visible();
                hot.sort(Comparator.comparing((Book b) -> -searchHits.getOrDefault(b.id, 0)).thenComparing(b -> -reads(b)));
                Map<String, Object> c = column(u, 900, "Hot Searches", 0, 0, hot.subList(0, Math.min(8, hot.size())));
                c.put("timeExpire", 0);
                return List.of(c);
            }
            case "book/homeBookList": {
                int size = pageSize(q);
                long seed = lng(q, "seed");
                Long genre = opt(q, "genreId");
                List<Book> all = visible();
                if (genre != null) all.removeIf(b -> b.genreId != genre);
                all.sort(Comparator.comparingLong(b -> b.id));
                Collections.shuffle(all, new Random(seed));
                return listAfter(all, opt(q, "lastId"), size, u, "bookSnapshotSign", "s" + seed + "g" + (genre == null ? "" : genre));
            }
            case "book/guessYouLike": {
                Set<Integer> liked = new HashSet<>();
                for (Long id : union(u.follows.keySet(), u.history.keySet())) liked.add(books.get(id).genreId);
                List<Book> c = visible();
                c.removeIf(b -> u.follows.containsKey(b.id) || u.history.containsKey(b.id));
                if (c.isEmpty()) c = visible();
                c.sort(Comparator.comparing((Book b) -> liked.contains(b.genreId) ? 0 : 1).thenComparing(b -> -reads(b)));
                return details(c.subList(0, Math.min(6, c.size())), u);
            }
            case "book/detail": {
                Book b = book(lng(q, "bookId"));
                Map<String, Object> m = detail(b, u);
                List<Book> similar = visible();
                similar.removeIf(x -> x.genreId != b.genreId || x.id == b.id);
                m.put("similar", details(similar, u));
                m.put("series", null);
                return m;
            }
            case "book_genre/get_genres": {
                List<Object> out = new ArrayList<>();
                int sort = 0;
                for (Map.Entry<Long, String> g : genres.entrySet()) {
                    out.add(obj("genreId", g.getKey(), "genre", g.getValue(), "cover", host + "/stub/cover/genre" + g.getKey() + ".png", "sort", ++sort));
                }
                return out;
            }
            case "book_genre/v2/genre_books": {
                int size = pageSize(q);
                Long genre = opt(q, "genreId"), bookId = opt(q, "bookId");
                if (genre == null && bookId == null) throw new Fail(BAD_PARAM, "genreId or bookId is required");
                long g = genre != null ? genre : book(bookId).genreId;
                if (!genres.containsKey(g)) throw new Fail(BAD_PARAM, "unknown genre " + g);
                List<Book> l = visible();
                l.removeIf(b -> b.genreId != g || bookId != null && b.id == bookId);
                Map<String, Object> m = listAfter(l, opt(q, "lastId"), size, u, null, null);
                m.putAll(obj("genreId", g, "genre", genres.get(g), "cover", host + "/stub/cover/genre" + g + ".png", "sort", (int) g));
                if (m.get("lastId") == null) m.put("lastId", 0);
                return m;
            }
            case "tag/get_book_tag_rel": {
                long tagId = lng(q, "tagId");
                if (!tags.containsKey(tagId)) throw new Fail(BAD_PARAM, "unknown tag " + tagId);
                Map<Long, Integer> with = new HashMap<>();
                for (Book b : visible()) if (b.tagIds.contains(tagId)) for (Long t : b.tagIds) if (t != tagId) with.merge(t, 1, Integer::sum);
                List<Object> out = new ArrayList<>(List.of(tagInfo(tagId, 1)));
                with.entrySet().stream().sorted(Map.Entry.<Long, Integer>comparingByValue().reversed())
                        .forEach(e -> out.add(tagInfo(e.getKey(), 0)));
                return out;
            }
            case "book/searchByTags": {
                List<Long> want = ids(q, "tagIds", true);
                List<Book> l = visible();
                l.removeIf(b -> Collections.disjoint(b.tagIds, want));
                l.sort(Comparator.comparing((Book b) -> -b.tagIds.stream().filter(want::contains).count()).thenComparing(b -> -reads(b)));
                return page(details(l, u), q);
            }
            case "book_actor_config/get": return attribution(book(lng(q, "bookId")), u, 0);
            case "book_actor_config/default_list": {
                List<Object> out = new ArrayList<>();
                for (Book b : top(3)) out.add(attribution(b, u, 1));
                return out;
            }
            case "user/urge_update_book": {
                Book b = book(lng(q, "bookId"));
                if (b.complete == 1) throw new Fail(BAD_PARAM, "book is complete");
                b.urge++;
                return obj("urgeUpdateNumber", b.urge);
            }
            // ---- search
            case "book/v2/search": {
                String kw = str(q, "keyword").toLowerCase();
                int size = pageSize(q);
                List<Book> l = visible();
                l.removeIf(b -> !(b.name + "\n" + b.author + "\n" + genres.get((long) b.genreId) + "\n" + tagNames(b) + "\n" + b.desc)
                        .toLowerCase().contains(kw));
                for (Book b : l) searchHits.merge(b.id, 1, Integer::sum);
                l.sort(Comparator.comparingLong(b -> b.id));
                Map<String, Object> m = listAfter(l, opt(q, "lastId"), size, u, null, null);
                if (m.get("lastId") == null) m.put("lastId", 0);
                return m;
            }
            case "book/bookSearchTips": {
                String kw = str(q, "keyword").toLowerCase();
                List<Object> out = new ArrayList<>();
                Set<String> seen = new HashSet<>();
                for (Book b : visible()) {
                    if (b.name.toLowerCase().contains(kw)) out.add(obj("bookId", b.id, "keyword", b.name, "type", "book"));
                    if (b.author.toLowerCase().contains(kw) && seen.add(b.author)) out.add(obj("bookId", 0, "keyword", b.author, "type", "author"));
                }
                for (Map<String, Object> t : tags.values()) {
                    String n = (String) t.get("tagName");
                    if (n.toLowerCase().contains(kw)) out.add(obj("bookId", 0, "keyword", n, "type", "tag"));
                }
                return out.subList(0, Math.min(8, out.size()));
            }
            case "book/unlockTopBooks": {
                Map<Long, Integer> unlocks = new HashMap<>();
                for (User x : users) for (Long c : union(x.unlocked, x.adUnlocked)) unlocks.merge(chapters.get(c).bookId, 1, Integer::sum);
                List<Book> l = visible();
                l.sort(Comparator.comparing((Book b) -> -unlocks.getOrDefault(b.id, 0)).thenComparing(b -> -reads(b)));
                return details(l.subList(0, Math.min(6, l.size())), u);
            }
            // ---- chapters / reader
            case "chapter/list": {
                Book b = book(lng(q, "bookId"));
                boolean onlyFree = bool(q, "onlyFree", false);
                List<Object> out = new ArrayList<>();
                for (Chapter c : b.chapters) if (!onlyFree || c.price == 0) out.add(chapterItem(c, u));
                return out;
            }
            case "chapter/detail": return content(chapter(lng(q, "bookId"), lng(q, "chapterId")), u, 0, 0);
            case "chapter/details": {
                Object infos = q.containsKey("chapterInfos") ? q.get("chapterInfos") : q.get("chapters");
                if (!(infos instanceof List) || ((List<?>) infos).isEmpty()) throw new Fail(BAD_PARAM, "chapterInfos is required");
                List<Object> out = new ArrayList<>();
                for (Object o : (List<?>) infos) {
                    if (!(o instanceof Map)) throw new Fail(BAD_PARAM, "chapterInfos holds objects");
                    @SuppressWarnings("unchecked") Map<String, Object> c = (Map<String, Object>) o;
                    out.add(content(chapter(lng(c, "bookId"), lng(c, "chapterId")), u, 0, 0));
                }
                return out;
            }
            case "chapter/buy_chapter": return buy(u, chapter(lng(q, "bookId"), lng(q, "chapterId")));
            case "chapter/advert_unlock": {
                Chapter c = chapter(lng(q, "bookId"), lng(q, "chapterId"));
                adUnlock(u, c.bookId, List.of(c));
                return content(c, u, 0, 0);
            }
            case "chapter/advert_unlock_batch": {
                long bookId = lng(q, "bookId");
                List<Chapter> l = new ArrayList<>();
                for (Long id : ids(q, "chapterids", true)) l.add(chapter(bookId, id));
                adUnlock(u, bookId, l);
                return content(l.get(0), u, 0, 0);
            }
            case "user/user_read_book": {
                Chapter c = chapter(lng(q, "bookId"), lng(q, "chapterId"));
                if (!bool(q, "operation", true)) {
                    u.history.remove(c.bookId);
                    return List.of();
                }
                Map<String, Object> h = u.history.remove(c.bookId);
                String now = TIME.format(clock.instant());
                if (h == null) h = obj("id", nextId++, "createTime", now);
                h.putAll(obj("chapterId", c.id, "lastestReadTime", String.valueOf(clock.millis()), "updateTime", now, "lastestReadWordNum", String.valueOf(lng(q, "wordsNum", 0))));
                u.history.put(c.bookId, h);   // re-inserted: most recent last
                u.counters.merge("read|" + today(u), 1, Integer::sum);
                return List.of();
            }
            case "recommendPosition/list": return details(recommend(u, book(lng(q, "bookId")), str(q, "position")), u);
            case "recommendPosition/list/v2": {
                Book b = book(lng(q, "bookId"));
                return obj("style", 1, "list", details(recommend(u, b, str(q, "position")), u));
            }
            case "advert_unlock_config/list": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> c : list(map(data, "adUnlock"), "configs")) out.add(new LinkedHashMap<>(c));
                return out;
            }
            // ---- shelf / history
            case "user/get_user_choice_and_follow_book_list": {
                List<Long> ids = new ArrayList<>(u.follows.keySet());
                Collections.reverse(ids);
                List<Object> shelf = new ArrayList<>();
                for (Long id : ids) shelf.add(choice(books.get(id), u));
                List<Object> choice = new ArrayList<>();
                for (Book b : top(books.size())) if (!u.follows.containsKey(b.id) && choice.size() < 3) choice.add(choice(b, u));
                return obj("userFollowRecords", page(shelf, q), "choiceFollowBooks", choice);
            }
            case "user/user_follow_book": {
                long op = lng(q, "operation");
                Book b = book(lng(q, "bookId"));
                if (op == 1) u.follows.putIfAbsent(b.id, clock.millis());
                else if (op == 0) u.follows.remove(b.id);
                else throw new Fail(BAD_PARAM, "operation is 1 or 0");
                return obj("bookId", b.id, "follow", u.follows.containsKey(b.id) ? 1 : 2);
            }
            case "user/user_follow_book_batch": {
                long op = q.containsKey("operation") ? lng(q, "operation") : 1;
                if (op == 2) {
                    u.follows.clear();
                    return obj("count", 0);
                }
                if (op != 0 && op != 1) throw new Fail(BAD_PARAM, "operation is 1, 0 or 2");
                List<Book> l = new ArrayList<>();
                for (Long id : ids(q, "bookIds", true)) l.add(book(id));
                for (Book b : l) if (op == 1) u.follows.putIfAbsent(b.id, clock.millis()); else u.follows.remove(b.id);
                return obj("count", u.follows.size());
            }
            case "user/del_user_follow_book": {
                List<Long> l = ids(q, "bookIds", true);
                l.forEach(u.follows::remove);
                return obj("count", u.follows.size());
            }
            case "user/get_user_read_book_history": {
                List<Object> out = new ArrayList<>();
                for (Map.Entry<Long, Map<String, Object>> e : u.history.entrySet()) {
                    Book b = books.get(e.getKey());
                    Chapter c = chapters.get(num(e.getValue().get("chapterId")));
                    Map<String, Object> r = obj("bookId", b.id, "bookName", b.name, "authorName", b.author, "cover", cover(b),
                            "descriptionl", b.desc, "chapterName", c.name, "chapterNumber", c.no, "status", b.removed ? 0 : 1,
                            "updateTime", e.getValue().get("lastestReadTime"), "uuid", u.uuid);
                    r.putAll(e.getValue());
                    out.add(0, r);
                }
                return page(out, q);
            }
            case "user/del_user_read_book": {
                long all = lng(q, "delAll");
                if (all == 1) u.history.clear();
                else if (all == 0) ids(q, "bookIds", true).forEach(u.history::remove);
                else throw new Fail(BAD_PARAM, "delAll is 0 or 1");
                return obj("count", u.history.size());
            }
            // ---- recommendation slots
            case "screen_rec_book/get_open_screen_jump": case "screen_rec_book/get_screen_suspension_jump":
            case "screen_rec_book/get_screen_insert_jump": case "screen_rec_book/get_screen_reward_reward_jump":
            case "screen_rec_book/get_book_follow_page": case "screen_rec_book/get_screen_chapter_end":
                req(q, "os"); req(q, "packageName"); lng(q, "versionNum");
                return slot(u, p.substring("screen_rec_book/".length()));
            case "screen_rec_book/get_screen": {
                req(q, "os"); req(q, "packageName"); lng(q, "versionNum");
                String type = str(q, "type");
                if (!map(data, "slots").containsKey(type)) throw new Fail(BAD_PARAM, "unknown type " + type);
                return slot(u, type);
            }
            // ---- wallet / orders / points
            case "order/get_sku_version": {
                lng(q, "versionNum");
                List<Object> plans = new ArrayList<>();
                for (Object name : (List<?>) data.get("skuPlans")) {
                    List<Object> l = new ArrayList<>();
                    for (Map<String, Object> s : skus.values()) l.add(sku(s));
                    plans.add(obj("planName", name, "skuList", l));
                }
                Set<Object> bought = new LinkedHashSet<>();
                for (Map<String, Object> o : u.orders) bought.add(o.get("skuId"));
                return obj("planSkuList", plans, "userBuySkuIds", new ArrayList<>(bought));
            }
            case "order/recharge": {
                Map<String, Object> dto = field(q, "vertifyGooglePayOrderDto");
                req(dto, "orderId"); req(dto, "packageName");
                return order(u, dto, str(dto, "orderId"), str(dto, "productId"), str(dto, "purchaseToken"), false);
            }
            case "order/subscribe_order": {
                req(q, "orderId");
                Map<String, Object> dto = field(q, "vertifyGooglePaySubScriptionDto");
                req(dto, "packageName");
                return order(u, dto, str(q, "orderId"), str(dto, "subscriptionId"), str(dto, "purchaseToken"), true);
            }
            case "user/get_user_coins_income_history": return page(reversed(u.coinsIn), q);
            case "user/get_user_coins_consume_history": return page(reversed(u.coinsOut), q);
            case "user/get_user_bonus_income_history": return page(reversed(u.bonusIn), q);
            case "user/get_user_bonus_consume_history": return page(reversed(u.bonusOut), q);
            case "user/get_user_points_income_history": return page(reversed(u.pointsIn), q);
            case "user/get_user_points_consume_history": return page(reversed(u.pointsOut), q);
            case "app/config/point_plan_configs": {
                List<Object> l = new ArrayList<>();
                int sort = 0;
                for (Map<String, Object> pl : list(data, "pointPlans")) {
                    Map<String, Object> m = new LinkedHashMap<>(pl);
                    m.putAll(obj("redeemRewardId", pl.get("id"), "redeemRewardDescription", pl.get("description"), "sort", ++sort,
                            "stateus", 1, "packageName", u.packageName, "rewardExpiredTime", 0, "createTime", "2023-01-01 00:00:00",
                            "updateTime", "2023-01-01 00:00:00"));
                    l.add(m);
                }
                return page(l, q);
            }
            case "user/user_redeem_member_card": return redeem(u, lng(q, "pointsPlanConfigId"));
            case "user/convert_points": {
                long coins = u.coins, bonus = u.bonus;
                if (coins > 0) spend(u, "coins", coins, null, "CONVERT_POINTS");
                if (bonus > 0) spend(u, "bonus", bonus, null, "CONVERT_POINTS");
                if (coins + bonus > 0) earn(u, "points", coins + bonus, "CONVERT");
                return obj("pointsIncome", coins + bonus, "coinsConsume", coins, "bonusConsume", bonus);
            }
            // ---- tasks
            case "task_rewards/list": return taskList(u);
            case "task_rewards/add_check_in_task": case "task_rewards/add_user_task_reward":
                return claim(u, ids(q, "ids", true), bool(q, "adRewards", false));
            case "task_rewards/newcomer_gift": {
                if (u.newcomerGift) throw new Fail(GIFT_TAKEN, "newcomer gift already received");
                u.newcomerGift = true;
                long pts = num(map(data, "tasks").get("newcomerGift"));
                earn(u, "points", pts, "NEWCOMER_GIFT");
                return obj("taskPoints", pts);
            }
            // ---- reading reminders
            case "book_remind/add": {
                Book b = book(lng(q, "bookId"));
                String time = remindTime(q.getOrDefault("remindTime", "20:00:00"));
                String type = q.getOrDefault("remindType", "read").toString();
                for (Map<String, Object> r : u.reminders) {
                    if (num(r.get("bookId")) == b.id) {
                        r.putAll(obj("remindTime", time, "remindType", type, "status", 1));
                        return obj("id", r.get("id"));
                    }
                }
                long id = nextId++;
                u.reminders.add(obj("id", id, "bookId", b.id, "remindTime", time, "remindType", type, "status", 1,
                        "createTime", TIME.format(clock.instant())));
                return obj("id", id);
            }
            case "book_remind/update": {
                Map<String, Object> r = reminder(u, lng(q, "id"));
                if (q.get("bookId") != null) r.put("bookId", book(lng(q, "bookId")).id);
                if (q.get("remindTime") != null) r.put("remindTime", remindTime(q.get("remindTime")));
                if (q.get("remindType") != null) r.put("remindType", q.get("remindType").toString());
                if (q.get("status") != null) {
                    long s = lng(q, "status");
                    if (s != 1 && s != 2) throw new Fail(BAD_PARAM, "status is 1 or 2");
                    r.put("status", s);
                }
                return obj("id", r.get("id"));
            }
            case "book_remind/delete": {
                Map<String, Object> r = reminder(u, lng(q, "id"));
                u.reminders.remove(r);
                return obj("id", r.get("id"));
            }
            case "book_remind/list": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> r : u.reminders) {
                    Map<String, Object> m = new LinkedHashMap<>(r);
                    m.put("book", detail(books.get(num(r.get("bookId"))), u));
                    out.add(m);
                }
                return out;
            }
            // ---- inbox
            case "comment/count_user_message_not_read": return obj("count", 0);   // no comments in this stand-in
            case "comment/get_user_message_list": return obj("list", List.of(), "total", 0, "pageNum", 1, "pageSize", 20);
            case "notification/inMailPage": return page(reversed(u.mails), q);
            case "notification/inMailCount": return obj("count", u.mails.stream().filter(m -> "01".equals(m.get("status"))).count());
            case "notification/inMailUpdateStatus": {
                boolean all = bool(q, "allUpdateFlag", false);
                List<Long> ids = all ? List.of() : ids(q, "recordIds", true);
                String status = q.getOrDefault("status", "02").toString();
                if (!status.equals("01") && !status.equals("02")) throw new Fail(BAD_PARAM, "status is 01 or 02");
                int n = 0;
                for (Map<String, Object> m : u.mails) if (all || ids.contains(num(m.get("id")))) { m.put("status", status); n++; }
                return obj("updated", n);
            }
            default: return NO_ROUTE;
        }
    }

    // ------------------------------------------------------------------------------------------ users

    private User user(String token) {
        User u = token == null || token.isEmpty() ? null : byToken.get(token);
        if (u == null) u = newUser(token == null || token.isEmpty() ? null : token);   // unknown token: a new anonymous user
        return u;
    }

    private User newUser(String token) {
        User u = new User();
        u.id = users.size() + 1;
        u.uuid = UUID.randomUUID().toString();
        u.token = token != null ? token : "tk" + UUID.randomUUID().toString().replace("-", "");
        u.nickName = "Reader" + (1000 + u.id);
        u.createTime = clock.millis();
        users.add(u);
        byToken.put(u.token, u);
        long gift = num(data.get("newUserBonus"));
        if (gift > 0) earn(u, "bonus", gift, "REGISTER");
        mail(u, "Welcome", "Welcome aboard! " + gift + " bonus have been added to your wallet.", "{\"target_page\":\"REWARD_PAGE\"}");
        return u;
    }

    private Object anonymousLogin(Map<String, Object> q) {
        req(q, "os");
        String pkg = str(q, "packageName"), zone = str(q, "timeZone");
        User u = null;
        Object last = q.get("uuid");
        if (last != null) for (User x : users) if (!x.deleted && x.uuid.equals(last.toString())) u = x;
        if (u == null) u = newUser(null);
        u.packageName = pkg;
        u.timeZone = zone;
        if (q.get("deviceId") != null) u.deviceId = q.get("deviceId").toString();
        return loginBean(u);
    }

    @SuppressWarnings("unchecked")
    private Object bind(User u, Map<String, Object> q) {
        req(q, "os"); req(q, "packageName");
        String platform = str(q, "platform"), id, email = "";
        if (platform.equals("FACEBOOK")) {
            Map<String, Object> fb = field(q, "faceBookLoginInfo");
            req(fb, "accessToken");
            id = str(fb, "userId");
        } else if (platform.equals("GOOGLE")) {
            String idToken = str(field(q, "googleReqDto"), "idToken");
            Map<String, Object> claims = Map.of();
            try {   // a JWT: take "sub" and "email" from its payload; anything else is its own id
                claims = (Map<String, Object>) Json.parse(new String(Base64.getUrlDecoder().decode(idToken.split("\\.")[1]), StandardCharsets.UTF_8));
            } catch (RuntimeException ignored) {
            }
            id = claims.get("sub") != null ? claims.get("sub").toString() : "g" + sha256(idToken).substring(0, 20);
            if (claims.get("email") != null) email = claims.get("email").toString();
        } else throw new Fail(BAD_PARAM, "platform is GOOGLE or FACEBOOK");
        for (User x : users) {
            if (x != u && !x.deleted && platform.equals(x.platform) && id.equals(x.platformUserId)) return loginBean(x); // account switch
        }
        u.platform = platform;
        u.platformUserId = id;
        if (!email.isEmpty()) u.platformEmail = email;
        return loginBean(u);
    }

    private boolean vip(User u) {
        return u.vipEnd > clock.millis();
    }

    private Map<String, Object> loginBean(User u) {
        return obj("id", u.id, "uuid", u.uuid, "token", u.token, "nickName", u.nickName, "portrait", u.portrait, "sex", u.sex,
                "platform", u.platform, "platformUserId", u.platformUserId, "packageName", u.packageName, "timeZone", u.timeZone,
                "createTime", u.createTime, "coins", u.coins, "bonus", u.bonus, "isVip", vip(u), "vipEffectiveStartTime", u.vipStart,
                "vipEffectiveEndTime", u.vipEnd, "virtualEmail", null, "virtualPhone", null);
    }

    private Map<String, Object> allInfo(User u) {
        Map<String, Object> m = loginBean(u);
        m.putAll(obj("points", u.points, "platformEmail", u.platformEmail, "taskEmail", u.taskEmail));
        return m;
    }

    private Map<String, Object> earn(User u, String what, long n, String source) {
        long now = clock.millis();
        Map<String, Object> e = obj("id", nextId++, what.equals("coins") ? "coinsSource" : what.equals("bonus") ? "bonusSource" : "pointsSource", source,
                "quantity", n, "remain", n, "entryTime", now, "pastTime", what.equals("bonus") ? now + 30L * 86_400_000 : 0, "status", 1, "uuid", u.uuid);
        switch (what) {
            case "coins": u.coins += n; u.coinsIn.add(e); break;
            case "bonus": u.bonus += n; u.bonusIn.add(e); break;
            default: u.points += n; u.pointsIn.add(e);
        }
        return e;
    }

    private void spend(User u, String what, long n, Chapter c, String type) {
        Map<String, Object> e = obj("id", nextId++, "bookId", c == null ? 0 : c.bookId, "bookName", c == null ? "" : books.get(c.bookId).name,
                "chapterId", c == null ? 0 : c.id, "chapterName", c == null ? "" : c.name, "consumeDescription", type,
                "consumeType", type, "consumeTime", clock.millis(), "quantity", n, "uuid", u.uuid);
        switch (what) {
            case "coins": u.coins -= n; u.coinsOut.add(e); break;
            case "bonus": u.bonus -= n; u.bonusOut.add(e); break;
            default: u.points -= n; u.pointsOut.add(e);
        }
    }

    private void mail(User u, String title, String content, String route) {
        long id = nextId++;   // the app reads recordId, recordTime (ms), data (a route JSON for the item tap) and picList
        u.mails.add(obj("id", id, "recordId", id, "title", title, "content", content, "status", "01", "type", "SYSTEM",
                "createTime", TIME.format(clock.instant()), "recordTime", String.valueOf(clock.millis()), "data", route,
                "picList", List.of(), "uuid", u.uuid));
    }

    private LocalDate today(User u) {
        ZoneId z;
        try {
            z = ZoneId.of(u.timeZone);
        } catch (RuntimeException e) {
            z = ZoneOffset.UTC;
        }
        return LocalDate.now(clock.withZone(z));
    }

    // ------------------------------------------------------------------------------------------ books

    private List<Book> visible() {
        List<Book> l = new ArrayList<>();
        for (Book b : books.values()) if (!b.removed) l.add(b);
        return l;
    }

    private List<Book> top(int n) {
        List<Book> l = visible();
        l.sort(Comparator.comparing(b -> -reads(b)));
        return l.subList(0, Math.min(n, l.size()));
    }

    private Book book(long id) {
        Book b = books.get(id);
        if (b == null || b.removed) throw new Fail(BOOK_REMOVED, "book " + id + " is removed or unknown");
        return b;
    }

    private Chapter chapter(long bookId, long chapterId) {
        book(bookId);
        Chapter c = chapters.get(chapterId);
        if (c == null || c.bookId != bookId) throw new Fail(NOT_FOUND, "no chapter " + chapterId + " in book " + bookId);
        return c;
    }

    private long reads(Book b) {
        return b.baseRead + users.stream().filter(x -> !x.deleted && x.history.containsKey(b.id)).count();
    }

    private long followers(Book b) {
        return b.baseFollow + users.stream().filter(x -> !x.deleted && x.follows.containsKey(b.id)).count();
    }

    private String cover(Book b) {
        return host + "/stub/cover/" + b.id + ".png";
    }

    private String tagNames(Book b) {
        return b.tagIds.stream().map(t -> (String) tags.get(t).get("tagName")).collect(Collectors.joining("\n"));
    }

    private Map<String, Object> tagInfo(long tagId, int selected) {
        Map<String, Object> t = tags.get(tagId);
        return obj("id", tagId, "tagId", tagId, "tagName", t.get("tagName"), "isHot", num(t.get("isHot")), "selected", selected);
    }

    private Map<String, Object> detail(Book b, User u) {
        int pay = b.chapters.stream().filter(c -> c.price > 0).mapToInt(c -> c.no).min().orElse(b.chapters.size() + 1);
        List<Object> infos = new ArrayList<>();
        for (Long t : b.tagIds) infos.add(tagInfo(t, 0));
        return obj("bookId", b.id, "bookName", b.name, "authorName", b.author, "cover", cover(b), "description", b.desc,
                "recommend", b.desc, "comment", "", "genre", genres.get((long) b.genreId), "genreId", b.genreId,
                "tags", List.of(tagNames(b).split("\n")), "tagInfos", infos, "chapterNumber", b.chapters.size(),
                "payChapterStartOrder", pay, "batchFreePayChapterStartOrder", pay, "audioPayChapterStartOrder", 0, "audioCover", "",
                "isComplete", b.complete, "follow", u.follows.containsKey(b.id) ? 1 : 2, "followNumber", followers(b), "readNumber", reads(b),
                "baseFollowNumber", b.baseFollow, "baseReadNumber", b.baseRead, "urgeUpdateNumber", b.urge, "batchFree", false,
                "classificationFree", false, "bookSource", "stub", "bookSubSource", "", "createTime", b.created, "sort", (int) (b.id % 100),
                "status", "ON", "targetAgeMsg", "16+", "timeRemaining", 0, "roleName", b.role, "version", "1", "versionName", "v1", "versionStatus", 1);
    }

    private List<Object> details(List<Book> l, User u) {
        List<Object> out = new ArrayList<>();
        for (Book b : l) out.add(detail(b, u));
        return out;
    }

    /** Books after the one with lastId (the whole list when absent), as {list, lastId, end[, extraKey]}. */
    private Map<String, Object> listAfter(List<Book> l, Long lastId, int size, User u, String extraKey, Object extra) {
        int from = 0;
        if (lastId != null && lastId != 0) {
            for (int i = 0; i < l.size(); i++) if (l.get(i).id == lastId) from = i + 1;
        }
        List<Book> part = l.subList(Math.min(from, l.size()), Math.min(from + size, l.size()));
        Map<String, Object> m = obj("list", details(part, u), "lastId", part.isEmpty() ? lastId : (Long) part.get(part.size() - 1).id,
                "end", from + size >= l.size());
        if (extraKey != null) m.put(extraKey, extra);
        return m;
    }

    private Map<String, Object> column(User u, long id, String name, int style, int tab, List<Book> l) {
        Set<Long> top = new LinkedHashSet<>();
        for (Book b : l) top.addAll(b.tagIds);
        List<Object> tops = new ArrayList<>();
        for (Long t : top) if (tops.size() < 5) tops.add(tagInfo(t, 0));
        return obj("classificationId", id, "classificationName", name, "style", style, "pos", (int) (id % 10), "sort", (int) (id % 10),
                "tab", tab, "tabMsg", "", "isRandom", 0, "timeRemaining", 0, "bookDetails", details(l, u), "topTags", tops,
                "singleBook", l.isEmpty() ? null : detail(l.get(0), u), "singleBookTitle", "Editor's pick");
    }

    /** Home columns of a tab: popular (by reads), newest, completed; computed from the tab's books. */
    private List<Object> columns(User u, int tab) {
        Map<String, Object> t = null;
        for (Map<String, Object> x : list(data, "tabs")) if (num(x.get("tab")) == tab) t = x;
        if (t == null) throw new Fail(BAD_PARAM, "unknown tab " + tab);
        Long genre = t.get("genreId") == null ? null : num(t.get("genreId"));
        List<Book> l = visible();
        if (genre != null) l.removeIf(b -> b.genreId != genre);
        String in = genre == null ? "" : " in " + t.get("tabName");
        List<Book> popular = new ArrayList<>(l), fresh = new ArrayList<>(l), done = new ArrayList<>(l);
        popular.sort(Comparator.comparing(b -> -reads(b)));
        fresh.sort(Comparator.comparing((Book b) -> b.created).reversed());
        done.removeIf(b -> b.complete != 1);
        List<Object> out = new ArrayList<>();
        out.add(column(u, tab * 10L + 1, "Popular" + in, 0, tab, popular.subList(0, Math.min(6, popular.size()))));
        out.add(column(u, tab * 10L + 2, "New Arrivals" + in, 1, tab, fresh.subList(0, Math.min(6, fresh.size()))));
        if (!done.isEmpty()) out.add(column(u, tab * 10L + 3, "Completed" + in, 2, tab, done));
        return out;
    }

    private Map<String, Object> attribution(Book b, User u, int isDefault) {
        return obj("id", b.id, "bookId", b.id, "actorName", b.role, "isDefault", isDefault, "bookDetail", detail(b, u));
    }

    private Map<String, Object> choice(Book b, User u) {
        Map<String, Object> h = u.history.get(b.id);
        Chapter c = h == null ? b.chapters.get(0) : chapters.get(num(h.get("chapterId")));
        return obj("bookDetail", detail(b, u), "bookId", b.id, "follow", u.follows.containsKey(b.id) ? 1 : 2, "hasPermission", !b.removed,
                "bookName", b.name, "authorName", b.author, "cover", cover(b), "description", b.desc, "comment", "", "status", "ON",
                "versionName", "v1", "followNumber", followers(b), "readNumber", reads(b), "chapterId", c.id, "chapterNo", c.no,
                "chapterName", c.name, "chapterNumber", b.chapters.size(), "uuid", u.uuid, "bookSource", "stub", "bookSubSource", "",
                "targetAgeMsg", "16+");
    }

    /** Same genre first, then the most read; never the book itself or books already on the shelf. */
    private List<Book> recommend(User u, Book b, String position) {
        List<Book> l = visible();
        l.removeIf(x -> x.id == b.id || u.follows.containsKey(x.id));
        l.sort(Comparator.comparing((Book x) -> x.genreId == b.genreId ? 0 : 1).thenComparing(x -> -reads(x)));
        return l.subList(0, Math.min(position.equals("book_end") ? 3 : 4, l.size()));
    }

    /** Recommendation slot: the N most read books not on the shelf (N per slot in books.json). */
    private List<Object> slot(User u, String name) {
        long n = num(map(data, "slots").get(name));
        List<Object> out = new ArrayList<>();
        long now = clock.millis();
        for (Book b : top(books.size())) {
            if (out.size() >= n || u.follows.containsKey(b.id)) continue;
            out.add(obj("bookId", b.id, "bookName", b.name, "authorName", b.author, "description", b.desc,
                    "genre", genres.get((long) b.genreId), "imageUrl", cover(b), "icon1", cover(b), "icon2", "", "icon3", "",
                    "contentType", "BOOK", "type", name, "jumpPage", "BOOK_DETAIL", "jumpUrl", null, "packageName", u.packageName,
                    "skuId", null, "skuPlanId", 0, "sort", out.size() + 1, "priority", out.size() + 1, "startTime", now - 86_400_000L,
                    "endTime", now + 30L * 86_400_000, "intervalTime", 0, "showCount", 3, "follow", 2, "followNumber", followers(b),
                    "readNumber", reads(b), "isComplete", b.complete, "targetAgeMsg", "16+", "bookSource", "stub",
                    "chapterNumber", b.chapters.size()));
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------ chapters

    private boolean readable(Chapter c, User u) {
        return c.price == 0 || u.unlocked.contains(c.id) || u.adUnlocked.contains(c.id) || vip(u);
    }

    private Map<String, Object> chapterItem(Chapter c, User u) {
        return obj("bookId", c.bookId, "chapterId", c.id, "chapterName", c.name, "chapterNo", c.no, "free", c.price == 0 ? "01" : "00",
                "price", c.price, "unLocked", c.price > 0 && (u.unlocked.contains(c.id) || vip(u)), "advertUnLocked", u.adUnlocked.contains(c.id),
                "vipFree", c.price > 0 && vip(u), "dayFree", false, "limitedFree", false, "classificationFree", false, "batchFree", false,
                "commentCount", 0);
    }

    /** Chapter content; the text only when the chapter is free or unlocked for this user. */
    private Map<String, Object> content(Chapter c, User u, long coinsUsed, long bonusUsed) {
        Map<String, Object> m = chapterItem(c, u);
        String text = readable(c, u) ? c.text : "";
        int ads = u.counters.getOrDefault("ad|" + today(u), 0);
        m.remove("limitedFree");
        m.putAll(obj("chapterContent", text, "words", text.isEmpty() ? 0 : text.split("\\s+").length, "isFreeBoolean", c.price == 0,
                "imgFlag", false, "coins", u.coins, "bonus", u.bonus, "coinsConsume", coinsUsed, "bonusConsume", bonusUsed,
                "userAdCount", obj("bookId", c.bookId, "count", ads, "freeCount", Math.max(0, adLimit() - ads), "dayFreeFlag", false)));
        return m;
    }

    /** Unlock with coins: bonus is spent first, then coins; refused with BALANCE_SHORT when both together fall short. */
    private Object buy(User u, Chapter c) {
        if (readable(c, u)) return content(c, u, 0, 0);
        if (u.coins + u.bonus < c.price) throw new Fail(BALANCE_SHORT, "balance " + (u.coins + u.bonus) + " is short of " + c.price);
        long bonus = Math.min(u.bonus, c.price), coins = c.price - bonus;
        if (bonus > 0) spend(u, "bonus", bonus, c, "UNLOCK_CHAPTER");
        if (coins > 0) spend(u, "coins", coins, c, "UNLOCK_CHAPTER");
        u.unlocked.add(c.id);
        return content(c, u, coins, bonus);
    }

    private long adLimit() {
        return num(map(data, "adUnlock").get("dailyLimit"));
    }

    /** One watched ad unlocks the given chapters; at most adUnlock.dailyLimit ads a day per user. */
    private void adUnlock(User u, long bookId, List<Chapter> l) {
        String key = "ad|" + today(u);
        if (l.stream().allMatch(c -> readable(c, u))) return;
        if (u.counters.getOrDefault(key, 0) >= adLimit()) throw new Fail(AD_LIMIT, "no more ad unlocks today");
        u.counters.merge(key, 1, Integer::sum);
        for (Chapter c : l) if (!readable(c, u)) u.adUnlocked.add(c.id);
    }

    // ------------------------------------------------------------------------------------------ orders / points

    private Map<String, Object> sku(Map<String, Object> s) {
        Map<String, Object> m = obj("skuId", s.get("skuId"), "skuType", s.get("skuType"), "skuSubType", s.getOrDefault("skuSubType", ""),
                "amount", s.get("amount"), "originalAmount", s.get("originalAmount"), "coinsQuantity", s.get("coinsQuantity"),
                "bonusQuantity", s.get("bonusQuantity"), "display", 1, "position", s.get("position"), "tagType", s.getOrDefault("tagType", ""),
                "vip", s.getOrDefault("vip", 0L), "validityType", s.getOrDefault("validityType", ""), "validityTime", s.getOrDefault("validityTime", 0L),
                "chapterNums", 0, "lockType", 0, "replaceSkuId", null, "platform", "GOOGLE", "packageName", "", "appMinVersion", "0", "appMaxVersion", "0");
        return m;
    }

    /**
     * Purchase-token rule: an order is recorded only for a token registered through StubBackend.registerPurchase
     * (or POST /stub/billing/register) for the same product, i.e. one the billing stand-in's test purchase made.
     * Unregistered or other-product tokens get PURCHASE_NOT_ACCEPTED; a token is credited once: posting it again
     * by the same user returns the recorded order unchanged, by another user PURCHASE_USED. The order's tradeNo is
     * Play's orderId, which the app matches against the purchases it restores.
     */
    private Object order(User u, Map<String, Object> dto, String orderId, String productId, String token, boolean sub) {
        Map<String, Object> s = skus.get(productId);
        if (s == null || "PAYSUB".equals(s.get("skuType")) != sub) throw new Fail(BAD_PARAM, "unknown " + (sub ? "subscription " : "product ") + productId);
        Map<String, Object> done = usedTokens.get(token);
        if (done != null) {
            if (done.get("uuid").equals(u.uuid)) return done;
            throw new Fail(PURCHASE_USED, "purchase token already used");
        }
        if (!productId.equals(purchases.get(token))) throw new Fail(PURCHASE_NOT_ACCEPTED, "purchase token not accepted");
        long now = clock.millis(), coins = num(s.get("coinsQuantity")), bonus = num(s.get("bonusQuantity"));
        if (coins > 0) earn(u, "coins", coins, sub ? "SUBSCRIBE" : "RECHARGE");
        if (bonus > 0) earn(u, "bonus", bonus, sub ? "SUBSCRIBE" : "RECHARGE");
        if (sub) {
            long days = num(s.get("validityTime"));
            if (!vip(u)) u.vipStart = now;
            u.vipEnd = Math.max(u.vipEnd, now) + days * 86_400_000L;
        }
        Map<String, Object> o = obj("tradeNo", orderId, "skuId", productId, "amount", s.get("amount"), "coinQuantity", coins,
                "bonusQuantity", bonus, "remainCoinQuantity", u.coins, "remainBonusQuantity", u.bonus, "orderStatus", "SUCCESS",
                "orderTime", now, "isSubOrder", sub, "effectiveTime", sub ? u.vipEnd : 0, "remainingTime", sub ? u.vipEnd - now : 0,
                "validityType", s.getOrDefault("validityType", ""), "uuid", u.uuid);
        u.orders.add(o);
        usedTokens.put(token, o);
        mail(u, sub ? "Subscription active" : "Top-up successful", "Order " + o.get("tradeNo") + " for " + productId + " is complete.", "{\"target_page\":\"WALLET\"}");
        return o;
    }

    private Object redeem(User u, long planId) {
        Map<String, Object> plan = null;
        for (Map<String, Object> p : list(data, "pointPlans")) if (num(p.get("id")) == planId) plan = p;
        if (plan == null) throw new Fail(BAD_PARAM, "unknown plan " + planId);
        long cost = num(plan.get("pointsQuantity")), n = num(plan.get("redeemRewardQuantity")), now = clock.millis(), expires;
        if (u.points < cost) throw new Fail(POINTS_SHORT, "points " + u.points + " are short of " + cost);
        u.points -= cost;
        u.pointsOut.add(obj("id", nextId++, "bookId", 0, "bookName", "", "chapterId", 0, "chapterName", "",
                "consumeDescription", plan.get("planName"), "consumeType", "REDEEM", "consumeTime", now, "quantity", cost, "uuid", u.uuid));
        if ("MEMBER_CARD".equals(plan.get("redeemType"))) {
            if (!vip(u)) u.vipStart = now;
            expires = u.vipEnd = Math.max(u.vipEnd, now) + n * 86_400_000L;
        } else {   // the granted bonus lasts the plan's rewardValidityTime in units of its rewardValidityType ("day")
            Map<String, Object> e = earn(u, "bonus", n, "POINTS_REDEEM");
            long unit = ChronoUnit.valueOf(plan.get("rewardValidityType").toString().toUpperCase() + "S").getDuration().toMillis();
            e.put("pastTime", expires = num(e.get("entryTime")) + num(plan.get("rewardValidityTime")) * unit);
        }
        return obj("id", nextId++, "pointsPlanConfigId", planId, "planName", plan.get("planName"), "redeemType", plan.get("redeemType"),
                "quantity", n, "points", u.points, "isVip", vip(u), "effectiveStartTime", u.vipStart, "effectiveEndTime", u.vipEnd,
                "memberCardName", plan.get("redeemRewardName"), "memberCardStatus", 2, "expiredTime", expires);
    }

    // ------------------------------------------------------------------------------------------ tasks

    /*
     * Task ids: check_in 101..107 (Monday..Sunday of the user's current week), watch_video 201..207 (the same days:
     * each doubles that day's check-in; today's is to do until the check-in, then claimable), watch_video_daily 301,
     * read_reward 401.. (minutes read today), new_user_reward 501.. (once), daily_reward 601. Rewards are points,
     * new-user rewards bonus.
     */
    private Map<String, Object> tasks() {
        return map(data, "tasks");
    }

    private Map<String, Object> task(long id, String type, Object target, String status, long reward, String rewardType, int count, int done) {
        return obj("id", id, "taskType", type, "target", String.valueOf(target), "finishStatus", status, "rewardsNumber", reward,
                "rewardsType", rewardType, "extraRewardsNumber", 0, "multiple", type.equals("watch_video") ? 2 : 1, "taskCount", count,
                "finishedCount", done, "adCount", 0, "sort", (int) (id % 100), "taskPeriod", 1, "taskPeriodType",
                type.equals("new_user_reward") ? "ONCE" : "DAY", "checkInDay", false, "checkInDate", "", "checkInRewardType", rewardType,
                "continuousSign", false, "makeupCheckIn", false, "weekCheckInAll", false, "describeInfo", "", "ext1", "", "expiredTime", 0);
    }

    @SuppressWarnings("unchecked")
    private List<Object> taskList(User u) {
        Map<String, Object> t = tasks();
        LocalDate today = today(u), monday = today.with(DayOfWeek.MONDAY);
        List<Object> pts = (List<Object>) t.get("checkInPoints");
        List<Object> week = new ArrayList<>(), video = new ArrayList<>();
        boolean all = true;
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            boolean did = u.checkIns.contains(d);
            all &= did;
            String st = did ? "04" : d.isBefore(today) ? "01" : d.equals(today) ? "03" : "05";
            Map<String, Object> b = task(101 + i, "check_in", i + 1, st, num(pts.get(i)), "POINTS", 1, did ? 1 : 0);
            // a missed day of this week is offered for make-up ("01" with makeupCheckIn): the app's Retro, after its make-up video
            b.putAll(obj("checkInDay", d.equals(today), "checkInDate", d.toString(), "continuousSign", did && u.checkIns.contains(d.minusDays(1)),
                    "makeupCheckIn", st.equals("01")));
            week.add(b);
            boolean doubled = u.doubled.contains(d);
            Map<String, Object> v = task(201 + i, "watch_video", 2, doubled ? "04" : d.isBefore(today) ? "01" : d.isAfter(today) ? "05"
                    : did ? "03" : "02", num(pts.get(i)), "POINTS", 1, doubled ? 1 : 0);
            v.putAll(obj("checkInDay", d.equals(today), "checkInDate", d.toString()));
            video.add(v);
        }
        for (Object b : week) ((Map<String, Object>) b).put("weekCheckInAll", all);
        Map<String, Object> vd = (Map<String, Object>) t.get("watchVideoDaily");
        int vCount = (int) num(vd.get("count")), vDone = u.counters.getOrDefault("301|" + today, 0);
        List<Object> videoDaily = List.of(task(301, "watch_video_daily", vCount, vDone >= vCount ? "04" : "03", num(vd.get("points")), "POINTS", vCount, vDone));
        List<Object> read = new ArrayList<>();
        long minutes = readMinutes(u);
        int i = 0;
        for (Object o : (List<Object>) t.get("readReward")) {
            List<Object> r = (List<Object>) o;
            long id = 401 + i++;
            String st = u.claimed.contains(id + "|" + today) ? "04" : minutes >= num(r.get(0)) ? "03" : "02";
            read.add(task(id, "read_reward", num(r.get(0)), st, num(r.get(1)), "POINTS", 1, st.equals("02") ? 0 : 1));
        }
        List<Object> newUser = new ArrayList<>();
        i = 0;
        for (Object o : (List<Object>) t.get("newUser")) {
            List<Object> r = (List<Object>) o;
            long id = 501 + i++;
            // five_star_review and join_our_community stay "02" (to do) until claimed: the app opens its review flow or the
            // community page on a "02" row (and turns the community row claimable from its own joined flag), then claims it
            String st = u.claimed.contains(id + "|once") ? "04"
                    : newUserDone(u, (String) r.get(0)) && !List.of("five_star_review", "join_our_community").contains(r.get(0)) ? "03" : "02";
            newUser.add(task(id, "new_user_reward", r.get(0), st, num(r.get(1)), "BONUS", 1, st.equals("02") ? 0 : 1));
        }
        List<Object> daily = List.of(task(601, "daily_reward", "login", u.claimed.contains("601|" + today) ? "04" : "03",
                num(t.get("dailyReward")), "POINTS", 1, u.claimed.contains("601|" + today) ? 1 : 0));
        return List.of(obj("taskType", "check_in", "taskRewardList", week), obj("taskType", "watch_video", "taskRewardList", video),
                obj("taskType", "watch_video_daily", "taskRewardList", videoDaily), obj("taskType", "read_reward", "taskRewardList", read),
                obj("taskType", "new_user_reward", "taskRewardList", newUser), obj("taskType", "daily_reward", "taskRewardList", daily),
                obj("taskType", "audio_daily", "taskRewardList", List.of()));
    }

    private long readMinutes(User u) {
        return u.counters.getOrDefault("read|" + today(u), 0) * num(tasks().get("readMinutesPerChapter"));
    }

    private boolean newUserDone(User u, String target) {
        switch (target) {
            case "top_up": return !u.orders.isEmpty();
            case "add_email": return u.taskEmail != null && !u.taskEmail.isEmpty();
            case "sign_social_account": return !u.platform.isEmpty();   // bound to a Google or Facebook account
            default: return true;   // join_our_community, five_star_review: done in the app itself
        }
    }

    /**
     * Claims tasks by id; a missed day of this week is made up once; a check-in on a later day, on a past day already checked
     * in, or a second one today, answers 201.
     */
    @SuppressWarnings("unchecked")
    private Object claim(User u, List<Long> ids, boolean adRewards) {
        Map<String, Object> t = tasks();
        LocalDate today = today(u);
        long pts = 0, bonus = 0, weekReward = 0;
        boolean weekAll = false;
        for (long id : ids) {
            if (id >= 101 && id <= 107) {
                LocalDate d = today.with(DayOfWeek.MONDAY).plusDays(id - 101);
                long p = num(((List<Object>) t.get("checkInPoints")).get((int) (id - 101)));
                boolean makeUp = d.isBefore(today) && !u.checkIns.contains(d);
                if (!d.equals(today) && !makeUp) throw new Fail(CHECK_IN_INVALID, "check-in " + id + " is for " + d + ", today is " + today);
                if (!makeUp && u.checkIns.contains(today)) {
                    if (!adRewards || u.doubled.contains(today)) throw new Fail(CHECK_IN_INVALID, "already checked in today");
                    u.doubled.add(today);
                    pts += p;
                    continue;
                }
                u.checkIns.add(d);
                pts += p;
                if (adRewards && !makeUp) { u.doubled.add(today); pts += p; }
                weekAll = true;
                for (int i = 0; i < 7; i++) weekAll &= u.checkIns.contains(today.with(DayOfWeek.MONDAY).plusDays(i));
                if (weekAll) { weekReward = num(t.get("weekCheckInAllReward")); pts += weekReward; }
            } else if (id >= 201 && id <= 207) {
                if (id - 201 != today.getDayOfWeek().getValue() - 1 || !u.checkIns.contains(today) || u.doubled.contains(today))
                    throw new Fail(TASK_NOT_CLAIMABLE, "nothing to double today");
                u.doubled.add(today);
                pts += num(((List<Object>) t.get("checkInPoints")).get(today.getDayOfWeek().getValue() - 1));
            } else if (id == 301) {
                Map<String, Object> vd = (Map<String, Object>) t.get("watchVideoDaily");
                String k = "301|" + today;
                if (u.counters.getOrDefault(k, 0) >= num(vd.get("count"))) throw new Fail(TASK_NOT_CLAIMABLE, "daily videos done");
                u.counters.merge(k, 1, Integer::sum);
                pts += num(vd.get("points"));
            } else if (id >= 401 && id < 401 + ((List<Object>) t.get("readReward")).size()) {
                List<Object> r = (List<Object>) ((List<Object>) t.get("readReward")).get((int) (id - 401));
                if (readMinutes(u) < num(r.get(0)) || !u.claimed.add(id + "|" + today)) throw new Fail(TASK_NOT_CLAIMABLE, "read more first");
                pts += num(r.get(1));
            } else if (id >= 501 && id < 501 + ((List<Object>) t.get("newUser")).size()) {
                List<Object> r = (List<Object>) ((List<Object>) t.get("newUser")).get((int) (id - 501));
                if (!newUserDone(u, (String) r.get(0)) || !u.claimed.add(id + "|once")) throw new Fail(TASK_NOT_CLAIMABLE, "not claimable");
                bonus += num(r.get(1));
            } else if (id == 601) {
                if (!u.claimed.add("601|" + today)) throw new Fail(TASK_NOT_CLAIMABLE, "already claimed today");
                pts += num(t.get("dailyReward"));
            } else throw new Fail(BAD_PARAM, "unknown task " + id);
        }
        if (pts > 0) earn(u, "points", pts, adRewards ? "TASK_AD" : "TASK");
        if (bonus > 0) earn(u, "bonus", bonus, "TASK");
        return obj("taskPoints", pts, "coins", u.coins, "bonus", u.bonus, "taskBonus", bonus, "couponId", null, "couponQuantity", null,
                "couponInfo", null, "weekCheckInAll", weekAll, "weekCheckInAllReward", weekReward, "extraReward", 0, "expiredTime", 0);
    }

    // ------------------------------------------------------------------------------------------ reminders

    private Map<String, Object> reminder(User u, long id) {
        for (Map<String, Object> r : u.reminders) if (num(r.get("id")) == id) return r;
        throw new Fail(NOT_FOUND, "no reminder " + id);
    }

    private static String remindTime(Object v) {
        String s = v.toString();
        if (!s.matches("([01]\\d|2[0-3]):[0-5]\\d(:[0-5]\\d)?")) throw new Fail(BAD_PARAM, "remindTime is HH:mm:ss");
        return s.length() == 5 ? s + ":00" : s;
    }

    // ------------------------------------------------------------------------------------------ remote config

    /** /api/appmanage/config_list_v2: {"moudleIdFilters": b64(AES(json array))} -> per module {"configs":[{"rows":[..]}]}. */
    @SuppressWarnings("unchecked")
    Reply remoteConfig(String body, String key) {
        try {
            Map<String, Object> req = (Map<String, Object>) Json.parse(body);
            Object f = req.get("moudleIdFilters");
            if (!(f instanceof String)) throw new Fail(BAD_PARAM, "moudleIdFilters is required");
            List<Object> mods = (List<Object>) Json.parse(StubBackend.decrypt((String) f, key));
            Map<String, Object> rows = map(data, "remoteConfig");
            List<Object> out = new ArrayList<>();
            for (Object o : mods) {
                Map<String, Object> m = (Map<String, Object>) o;
                Object id = m.get("moudleId");
                if (id == null) throw new Fail(BAD_PARAM, "moudleId is required");
                Object r = rows.getOrDefault(String.valueOf(num(id)), List.of());
                out.add(obj("moudleId", num(id), "packageName", m.get("packageName"), "configs", List.of(obj("rows", r))));
            }
            return new Reply(OK, "success", out);
        } catch (Fail e) {
            return new Reply(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            return new Reply(BAD_PARAM, "bad request: " + e.getMessage(), null);
        }
    }

    // ------------------------------------------------------------------------------------------ fields

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> m, String k) {
        return (List<Map<String, Object>>) m.get(k);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Map<String, Object> m, String k) {
        return (Map<String, Object>) m.get(k);
    }

    private static long num(Object o) {
        if (o == null) return 0;
        if (o instanceof Number) return ((Number) o).longValue();
        return Long.parseLong(o.toString().trim());
    }

    private static void req(Map<String, Object> q, String k) {
        Object v = q.get(k);
        if (v == null || v.toString().isEmpty()) throw new Fail(BAD_PARAM, k + " is required");
    }

    private static String str(Map<String, Object> q, String k) {
        req(q, k);
        return q.get(k).toString();
    }

    private static long parseLong(String k, String v) {
        try {
            return (long) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(BAD_PARAM, k + " is not a number");
        }
    }

    private static long lng(Map<String, Object> q, String k) {
        req(q, k);
        Object v = q.get(k);
        return v instanceof Number ? ((Number) v).longValue() : parseLong(k, v.toString());
    }

    private static long lng(Map<String, Object> q, String k, long def) {
        return q.get(k) == null ? def : lng(q, k);
    }

    private static Long opt(Map<String, Object> q, String k) {
        return q.get(k) == null || q.get(k).toString().isEmpty() ? null : lng(q, k);
    }

    private static boolean bool(Map<String, Object> q, String k, boolean def) {
        Object v = q.get(k);
        if (v == null) return def;
        String s = v.toString();
        if (s.equals("true") || s.equals("1")) return true;
        if (s.equals("false") || s.equals("0")) return false;
        throw new Fail(BAD_PARAM, k + " is true or false");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> field(Map<String, Object> q, String k) {
        Object v = q.get(k);
        if (v instanceof String && ((String) v).startsWith("{")) v = Json.parse((String) v);
        if (!(v instanceof Map)) throw new Fail(BAD_PARAM, k + " is required (an object)");
        return (Map<String, Object>) v;
    }

    /** A JSON array field (the app sends JSONArray values as nested arrays; a "[..]" or "1,2" string is accepted too). */
    private static List<Long> ids(Map<String, Object> q, String k, boolean required) {
        Object v = q.get(k);
        if (v instanceof String) {
            String s = ((String) v).trim();
            v = s.startsWith("[") ? Json.parse(s) : s.isEmpty() ? List.of() : List.of(s.split(","));
        }
        if (v == null && !required) return List.of();
        if (!(v instanceof List) || required && ((List<?>) v).isEmpty()) throw new Fail(BAD_PARAM, k + " is required (a non-empty array)");
        List<Long> out = new ArrayList<>();
        for (Object o : (List<?>) v) {
            if (o == null) throw new Fail(BAD_PARAM, k + " holds a null");
            out.add(o instanceof Number ? ((Number) o).longValue() : parseLong(k, o.toString()));
        }
        return out;
    }

    private static int pageSize(Map<String, Object> q) {
        long n = lng(q, "pageSize");
        if (n < 1 || n > 100) throw new Fail(BAD_PARAM, "pageSize is 1..100");
        return (int) n;
    }

    /** {list, pageNum, pageSize, total}; pageNum starts at 1. */
    private static Map<String, Object> page(List<?> all, Map<String, Object> q) {
        int size = pageSize(q);
        long num = lng(q, "pageNum");
        if (num < 1) throw new Fail(BAD_PARAM, "pageNum starts at 1");
        int from = (int) Math.min(all.size(), (num - 1) * size);
        return obj("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))), "pageNum", num, "pageSize", size,
                "total", all.size());
    }

    private static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    private static Set<Long> union(Set<Long> a, Set<Long> b) {
        Set<Long> s = new LinkedHashSet<>(a);
        s.addAll(b);
        return s;
    }

    private static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
