-- Icon requests: one row per launcher activity the pack has no icon for (AsyncTaskIconRequestSQL).
CREATE DATABASE IF NOT EXISTS stockui_requests;

CREATE TABLE IF NOT EXISTS stockui_requests.icon_requests (
    id INT AUTO_INCREMENT PRIMARY KEY,
    label VARCHAR(255),
    package VARCHAR(255),
    class VARCHAR(255),
    requested_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP
);

CREATE USER IF NOT EXISTS 'stockui'@'localhost' IDENTIFIED BY 'stockui';
GRANT ALL PRIVILEGES ON stockui_requests.* TO 'stockui'@'localhost';
