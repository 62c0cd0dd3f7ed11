/*
 * Stand-in for the native leaf tunnel engine (libleaf.so), which cannot be had.
 * It reads the first inbound's "address"/"port" from the config file and serves a plain HTTP
 * proxy there (CONNECT tunnels and absolute-URI requests), relaying straight to the target.
 * The outbounds (socks node, remote servers) are NOT built: traffic goes out directly, and
 * leaf_reload() only rebinds the inbound when its address/port changed.
 */
#include <errno.h>
#include <netdb.h>
#include <poll.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/socket.h>
#include <unistd.h>

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_t accept_thread;
static int listen_fd = -1;
static char cfg_path[4096], cur_addr[256];
static int cur_port;

/* Finds "address" and "port" inside the first object of "inbounds". */
static int read_inbound(const char *path, char *addr, size_t addrlen, int *port) {
    char buf[65536];
    FILE *f = fopen(path, "r");
    if (!f) return -1;
    size_t n = fread(buf, 1, sizeof buf - 1, f);
    fclose(f);
    buf[n] = 0;
    char *p = strstr(buf, "\"inbounds\""), *s;
    if (!p || !(p = strchr(p, '{'))) return -1;
    int depth = 0;
    for (s = p; *s; s++) {
        if (*s == '{') depth++;
        else if (*s == '}' && --depth == 0) { s[1] = 0; break; }
    }
    snprintf(addr, addrlen, "127.0.0.1");
    if ((s = strstr(p, "\"address\"")) && (s = strchr(s + 9, '"'))) {
        char *e = strchr(++s, '"');
        if (!e || (size_t)(e - s) >= addrlen) return -1;
        memcpy(addr, s, e - s);
        addr[e - s] = 0;
    }
    if (!(s = strstr(p, "\"port\"")) || !(s = strchr(s + 6, ':'))) return -1;
    *port = (int)strtol(s + 1 + strspn(s + 1, " \t\r\n\""), NULL, 10);
    return *port > 0 && *port < 65536 ? 0 : -1;
}

static int open_socket(const char *host, const char *port, int passive) {
    struct addrinfo hints = {0}, *res, *ai;
    hints.ai_socktype = SOCK_STREAM;
    hints.ai_flags = passive ? AI_PASSIVE : 0;
    if (getaddrinfo(host, port, &hints, &res) != 0) return -1;
    int fd = -1, one = 1;
    for (ai = res; ai; ai = ai->ai_next) {
        if ((fd = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol)) < 0) continue;
        if (passive) {
            setsockopt(fd, SOL_SOCKET, SO_REUSEADDR, &one, sizeof one);
            if (bind(fd, ai->ai_addr, ai->ai_addrlen) == 0 && listen(fd, 64) == 0) break;
        } else if (connect(fd, ai->ai_addr, ai->ai_addrlen) == 0) break;
        close(fd);
        fd = -1;
    }
    freeaddrinfo(res);
    return fd;
}

static int send_all(int fd, const char *p, size_t n) {
    while (n > 0) {
        ssize_t w = send(fd, p, n, MSG_NOSIGNAL);
        if (w <= 0) return -1;
        p += w;
        n -= w;
    }
    return 0;
}

static void pipe_both(int a, int b) {
    struct pollfd pf[2] = {{a, POLLIN, 0}, {b, POLLIN, 0}};
    char buf[16384];
    while (poll(pf, 2, -1) > 0) {
        for (int i = 0; i < 2; i++) {
            if (!pf[i].revents) continue;
            ssize_t r = recv(pf[i].fd, buf, sizeof buf, 0);
            if (r <= 0 || send_all(pf[1 - i].fd, buf, r) < 0) return;
        }
    }
}

/* Splits "host:port" / "[v6]:port" in place; port defaults to def. */
static void split_host(char *hp, char **host, char **port, char *def) {
    char *c;
    *host = hp;
    *port = def;
    if (*hp == '[' && (c = strchr(hp, ']'))) {
        *host = hp + 1;
        *c++ = 0;
        if (*c == ':') *port = c + 1;
    } else if ((c = strrchr(hp, ':'))) {
        *c = 0;
        *port = c + 1;
    }
}

static void *serve(void *arg) {
    int cfd = (int)(long)arg, tfd = -1;
    char req[16384], out[16384 + 64], *hdr_end = NULL, *host, *port;
    size_t len = 0;
    while (len < sizeof req - 1 && !hdr_end) {
        ssize_t r = recv(cfd, req + len, sizeof req - 1 - len, 0);
        if (r <= 0) goto done;
        len += r;
        req[len] = 0;
        hdr_end = strstr(req, "\r\n\r\n");
    }
    char method[16], target[8192], version[16];
    if (!hdr_end || sscanf(req, "%15s %8191s %15s", method, target, version) != 3) goto bad;
    hdr_end += 4;
    if (!strcasecmp(method, "CONNECT")) {
        split_host(target, &host, &port, "443");
        if ((tfd = open_socket(host, port, 0)) < 0) goto gateway;
        if (send_all(cfd, "HTTP/1.1 200 Connection established\r\n\r\n", 39) < 0) goto done;
        if (send_all(tfd, hdr_end, req + len - hdr_end) < 0) goto done;
    } else {
        if (strncasecmp(target, "http://", 7)) goto bad;
        char *hp = target + 7, *path = strchr(hp, '/'), pathbuf[8192] = "/";
        if (path) { snprintf(pathbuf, sizeof pathbuf, "%s", path); *path = 0; }
        split_host(hp, &host, &port, "80");
        if ((tfd = open_socket(host, port, 0)) < 0) goto gateway;
        /* Origin-form request line; hop-by-hop connection headers replaced by "Connection: close". */
        int n = snprintf(out, sizeof out, "%s %s %s\r\n", method, pathbuf, version);
        for (char *l = strstr(req, "\r\n") + 2, *e; l < hdr_end - 2; l = e + 2) {
            e = strstr(l, "\r\n");
            if (strncasecmp(l, "Connection:", 11) && strncasecmp(l, "Proxy-Connection:", 17)
                    && n + (e - l) + 2 < (int)sizeof out) {
                memcpy(out + n, l, e - l + 2);
                n += e - l + 2;
            }
        }
        n += snprintf(out + n, sizeof out - n, "Connection: close\r\n\r\n");
        if (send_all(tfd, out, n) < 0 || send_all(tfd, hdr_end, req + len - hdr_end) < 0) goto done;
    }
    pipe_both(cfd, tfd);
    goto done;
bad:
    send_all(cfd, "HTTP/1.1 400 Bad Request\r\nConnection: close\r\n\r\n", 47);
    goto done;
gateway:
    send_all(cfd, "HTTP/1.1 502 Bad Gateway\r\nConnection: close\r\n\r\n", 47);
done:
    if (tfd >= 0) close(tfd);
    close(cfd);
    return NULL;
}

static void *accept_loop(void *arg) {
    int lfd = (int)(long)arg, cfd;
    pthread_t t;
    while ((cfd = accept(lfd, NULL, NULL)) >= 0 || errno == EINTR || errno == ECONNABORTED) {
        if (cfd < 0) continue;
        if (pthread_create(&t, NULL, serve, (void *)(long)cfd) == 0) pthread_detach(t);
        else close(cfd);
    }
    return NULL;
}

/* Binds addr:port and starts the accept thread; caller holds lock. */
static int bind_inbound(const char *addr, int port) {
    char ps[8];
    snprintf(ps, sizeof ps, "%d", port);
    int fd = open_socket(addr, ps, 1);
    if (fd < 0) return -2;
    if (pthread_create(&accept_thread, NULL, accept_loop, (void *)(long)fd) != 0) { close(fd); return -3; }
    listen_fd = fd;
    snprintf(cur_addr, sizeof cur_addr, "%s", addr);
    cur_port = port;
    return 0;
}

/* Caller holds lock. shutdown() wakes the blocked accept() on Linux. */
static void unbind_inbound(void) {
    shutdown(listen_fd, SHUT_RDWR);
    pthread_join(accept_thread, NULL);
    close(listen_fd);
    listen_fd = -1;
}

int leaf_start(const char *path) {
    char addr[256];
    int port, rc = -1;
    pthread_mutex_lock(&lock);
    if (listen_fd >= 0) rc = -4;
    else if (read_inbound(path, addr, sizeof addr, &port) == 0 && (rc = bind_inbound(addr, port)) == 0)
        snprintf(cfg_path, sizeof cfg_path, "%s", path);
    pthread_mutex_unlock(&lock);
    return rc;
}

int leaf_reload(void) {
    char addr[256];
    int port, rc = 0;
    pthread_mutex_lock(&lock);
    if (listen_fd < 0) rc = -5;
    else if (read_inbound(cfg_path, addr, sizeof addr, &port) != 0) rc = -1;
    else if (port != cur_port || strcmp(addr, cur_addr)) {
        unbind_inbound();
        rc = bind_inbound(addr, port);
    }
    pthread_mutex_unlock(&lock);
    return rc;
}

int leaf_stop(void) {
    pthread_mutex_lock(&lock);
    if (listen_fd >= 0) unbind_inbound();
    pthread_mutex_unlock(&lock);
    return 0;
}
